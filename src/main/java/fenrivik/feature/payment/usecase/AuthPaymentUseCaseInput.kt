/*
 * Carries the caller's data for a payment authorization; the customer ID is optional.
 */
package fenrivik.feature.payment.usecase

data class AuthPaymentUseCaseInput(
    val paymentMethodIdentifier: String,
    val paymentToken: String,
    val orderId: String,
    val customerId: String? = null
)
