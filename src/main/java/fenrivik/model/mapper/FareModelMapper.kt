/*
 * Builds a FareModel from a FareDto. Conditions, price and customisation options are handed to the
 * injected mappers, and this class fills the remaining fields directly. The list overload maps
 * each DTO in order.
 */
package fenrivik.model.mapper

import fenrivik.api.model.fare.FareDto
import fenrivik.model.FareModel

class FareModelMapper(
        private val conditionMapper: ConditionModelMapper,
        private val moneyMapper: MoneyModelMapper,
        private val customisationMapper: CustomisationModelMapper
) {

    fun map(dtos: List<FareDto>): List<FareModel> {
        return dtos.map(::map)
    }

    /**
     * A null kind or price throws NullPointerException, and an unrecognised kind throws from
     * mapType. A null booking token becomes an empty string instead of failing.
     */
    fun map(dto: FareDto): FareModel {
        return FareModel(
                bookingToken = dto.bookingToken.orEmpty(),
                type = mapType(dto.kind!!),
                name = dto.name,
                description = dto.description,
                comfortClass = dto.comfortClass,
                outclickUrl = dto.outclickUrl,
                conditions = conditionMapper.mapFromConditions(dto.conditions),
                price = moneyMapper.map(dto.price!!),
                customisations = customisationMapper.map(dto.customizationOptions)
        )
    }

    /**
     * The match is exact and case-sensitive, so "Outclick" is rejected. error() throws
     * IllegalStateException.
     */
    fun mapType(s: String): FareModel.Type {
        return when (s) {
            "outclick" -> FareModel.Type.OUTCLICK
            "inclick" -> FareModel.Type.INCLICK
            else -> error("Unsupported fare type: $s")
        }
    }
}
