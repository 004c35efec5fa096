/*
 * Holds a cart response that Gson fills from JSON, with each property read from the key in its
 * SerializedName annotation and left null when that key is missing. The cart groups its items, its
 * passenger checkout field groups and its carrier and general condition lists. The service fee
 * amount sits one level down, inside AdditionalFee.
 */
package fenrivik.api.model.cart

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.ConditionDto
import fenrivik.api.model.MoneyDto

import org.threeten.bp.OffsetDateTime

class CartDto {
    @SerializedName("id")
    var id: String? = null

    /**
     * This is a boxed Boolean, so a missing key reads as null, which is distinct from an explicit
     * false.
     */
    @SerializedName("service_fee_enabled")
    var isServiceFeeEnable: Boolean? = null

    @SerializedName("vehicle_type")
    var vehicleType: String? = null

    @SerializedName("expires_at")
    var expiredAt: OffsetDateTime? = null

    @SerializedName("additional_fees")
    var additionalFee: AdditionalFee? = null

    @SerializedName("fares_inclick_price_amount")
    var faresInclickPriceAmount: Int? = null

    @SerializedName("carrier_conditions")
    var carrierConditions: List<ConditionDto>? = null

    @SerializedName("general_conditions")
    var generalConditions: List<ConditionDto>? = null

    @SerializedName("country_iso_codes")
    var countryIsoCodes: List<String>? = null

    @SerializedName("items")
    var cartItems: List<CartItemDto>? = null

    @SerializedName("passenger_checkout_fields")
    var checkoutFields: List<CheckoutFieldDto>? = null

    inner class AdditionalFee {
        @SerializedName("service_fee")
        var serviceFee: MoneyDto? = null
    }
}
