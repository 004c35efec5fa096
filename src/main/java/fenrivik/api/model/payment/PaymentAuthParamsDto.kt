/*
 * Carries a payment authorization request that Gson writes under snake_case keys. All fields are
 * fixed at construction, and only the customer id may be null.
 */
package fenrivik.api.model.payment

import com.google.gson.annotations.SerializedName

class PaymentAuthParamsDto(
        @SerializedName("payment_method")
        val paymentMethodIdentifier: String,
        @SerializedName("payment_token")
        val paymentToken: String,
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("gateway_customer_id")
        val customerId: String?
)
