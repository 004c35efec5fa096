/*
 * Holds one fare as Gson reads it from JSON, with each property bound to its snake_case key by
 * SerializedName. Every property is nullable and starts as null, so a key missing from the
 * response leaves that property null, and the price arrives as a nested MoneyDto rather than a
 * bare number.
 */
package fenrivik.api.model.fare

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.ConditionDto
import fenrivik.api.model.MoneyDto
import fenrivik.api.model.customisations.CustomisationDto

class FareDto {

    @SerializedName("booking_token")
    var bookingToken: String? = null

    @SerializedName("comfort_class")
    var comfortClass: String? = null

    @SerializedName("conditions")
    var conditions: List<ConditionDto>? = null

    @SerializedName("customisation_options")
    var customizationOptions: List<CustomisationDto>? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("kind")
    var kind: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("outclick_url")
    var outclickUrl: String? = null

    @SerializedName("price")
    var price: MoneyDto? = null
}
