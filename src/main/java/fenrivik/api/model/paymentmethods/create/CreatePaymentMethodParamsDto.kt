/*
 * Builds the request for saving a payment method, with capitalised JSON keys.
 */
package fenrivik.api.model.paymentmethods.create

import com.google.gson.annotations.SerializedName

class CreatePaymentMethodParamsDto(
        @SerializedName("Token")
        val token: String,

        @SerializedName("Type")
        val type: Type,

        @SerializedName("Gateway")
        val gateway: Gateway
) {
    /**
     * Each enum has exactly one value, so the only pair that can be sent is type "card" with
     * gateway "stripe", taken from the SerializedName names rather than the constant names.
     */
    enum class Type {
        @SerializedName("card")
        CARD
    }

    enum class Gateway {
        @SerializedName("stripe")
        STRIPE
    }
}
