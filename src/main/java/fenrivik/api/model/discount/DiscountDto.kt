/*
 * Discount response holding carriers and discount cards as nullable ArrayLists, which stay null
 * when the JSON lacks either key.
 */
package fenrivik.api.model.discount

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.CarrierDto

import java.util.ArrayList

class DiscountDto {
    @SerializedName("carriers")
    var carriers: ArrayList<CarrierDto> ? = null

    @SerializedName("cards")
    var cards: ArrayList<DiscountCardDto> ? = null
}
