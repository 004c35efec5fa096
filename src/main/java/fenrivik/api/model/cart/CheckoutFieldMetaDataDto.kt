/*
 * Passenger metadata for a checkout field group: an optional age and a list of discount card
 * strings.
 */
package fenrivik.api.model.cart

import com.google.gson.annotations.SerializedName

class CheckoutFieldMetaDataDto {
    @SerializedName("age")
    var age: Int? = null

    @SerializedName("discount_cards")
    var discountCards: List<String>? = null
}
