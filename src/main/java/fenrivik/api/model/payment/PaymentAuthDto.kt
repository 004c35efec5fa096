/*
 * Holds the reply to a payment authorization, which Gson fills from JSON with snake_case keys.
 */
package fenrivik.api.model.payment

import com.google.gson.annotations.SerializedName

class PaymentAuthDto {
    @SerializedName("requires_action")
    var isActionRequired = false

    @SerializedName("client_secret")
    var clientSecret: String? = null

    @SerializedName("payment_token")
    var paymentToken: String? = null
}
