/*
 * Gson-serialized form of a passenger, with JSON keys fixed by SerializedName so stored passenger
 * lists keep their field names.
 */
package fenrivik.repository.passenger

import com.google.gson.annotations.SerializedName

import org.threeten.bp.OffsetDateTime

data class PassengerEntity(
    @SerializedName("id")
    val id: String,

    @SerializedName("created_at")
    val createdAt: OffsetDateTime,

    @SerializedName("age")
    val age: Int,

    @SerializedName("discounts")
    val discountIds: Set<String>
)
