/*
 * Raw card details, plus the API key used to obtain the Stripe client.
 */
package fenrivik.feature.payment.usecase

data class RetrieveStripePaymentTokenInput(
    val number: String,

    val expMonth: Int,

    val expYear: Int,

    val cvc: String,

    val token: String
)
