package fenrivik.api.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Holds the tokens returned for two payment gateways; either may be null when its key is absent.
 */
class PaymentTokensDto {
    @SerializedName("braintree_token")
    var braintreeToken: String? = null

    @SerializedName("stripe_token")
    var stripeToken: String? = null
}
