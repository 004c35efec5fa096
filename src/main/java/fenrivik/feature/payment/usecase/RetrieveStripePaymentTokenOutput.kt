/*
 * Carries the Stripe payment method id on success.
 */
package fenrivik.feature.payment.usecase

data class RetrieveStripePaymentTokenOutput(
    val paymentToken: String
)
