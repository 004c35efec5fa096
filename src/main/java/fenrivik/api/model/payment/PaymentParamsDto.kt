/*
 * Uses the same keys as PaymentAuthParamsDto. The difference is that customerId is a var here, so
 * it can be filled or cleared after the object is built.
 */
package fenrivik.api.model.payment

import com.google.gson.annotations.SerializedName

class PaymentParamsDto(
        @SerializedName("payment_method")
        val paymentMethodIdentifier: String,
        @SerializedName("payment_token")
        val paymentToken: String,
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("gateway_customer_id")
        var customerId: String?
)
