/*
 * A passenger's age and an optional list of discount card strings.
 */
package fenrivik.api.model

import com.google.gson.annotations.SerializedName

class PassengerDto(
    @SerializedName("age")
    val age: Int,
    @SerializedName("discount_cards")
    val discountCards: List<String>?
)
