/*
 * Serializable passenger record with an id, creation time, age and discount ids; the companion
 * factory supplies a default for any argument left out.
 */
package fenrivik.model

import java.io.Serializable
import java.util.UUID
import org.threeten.bp.OffsetDateTime

data class PassengerModel(
    val id: String,
    val created: OffsetDateTime,
    val age: Int,
    val discountIds: Set<String>) : Serializable {
    companion object {
        fun createDefaultPassenger(
            id: String = UUID.randomUUID().toString(),
            created: OffsetDateTime = OffsetDateTime.now(),
            age: Int = 32,
            discountCards: List<String> = listOf()
        ): PassengerModel {
            return PassengerModel(
                id = id,
                created = created,
                age = age,
                discountIds = discountCards.toSet()
            )
        }
    }
}
