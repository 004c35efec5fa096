/*
 * Holds a payment token, client secret and whether further action is required.
 */
package fenrivik.model

data class PaymentAuthModel(
        val isActionRequired: Boolean,
        val paymentToken: String,
        val clientSecret: String
)
