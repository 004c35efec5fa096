/*
 * Converts passenger lists between model and entity element by element, keeping order, and stores
 * each creation time as text.
 */
package fenrivik.repository.bookmark.mapper

import fenrivik.model.PassengerModel
import fenrivik.repository.bookmark.entity.PassengerEntity
import org.threeten.bp.OffsetDateTime

class PassengerMapper {

    fun fromModels(models: List<PassengerModel>): List<PassengerEntity> {
        return models.map { map(it) }
    }

    fun toModels(entities: List<PassengerEntity>): List<PassengerModel> {
        return entities.map { map(it) }
    }

    /**
     * The creation time is stored through toString, which writes ISO-8601 text including the
     * offset, the form the reverse parse reads back.
     */
    private fun map(passengerModel: PassengerModel): PassengerEntity {
        return PassengerEntity(
                passengerModel.id,
                passengerModel.created.toString(),
                passengerModel.age,
                passengerModel.discountIds
        )
    }

    /**
     * OffsetDateTime.parse throws DateTimeParseException if the stored text is not a valid offset
     * date-time, so one bad row fails the whole list.
     */
    private fun map(passengerEntity: PassengerEntity): PassengerModel {
        return PassengerModel(
                passengerEntity.id,
                OffsetDateTime.parse(passengerEntity.created),
                passengerEntity.age,
                passengerEntity.discountIds
        )
    }
}
