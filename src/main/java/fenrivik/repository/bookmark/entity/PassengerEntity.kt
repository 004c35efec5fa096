/*
 * Passenger stored inside a bookmark's JSON column, where the SerializedName keys fix the JSON
 * field names.
 */
package fenrivik.repository.bookmark.entity

import com.google.gson.annotations.SerializedName

class PassengerEntity(
    @SerializedName("id") val id: String,
    @SerializedName("created") val created: String,
    @SerializedName("age") val age: Int,
    @SerializedName("discount_ids") val discountIds: Set<String>
)
