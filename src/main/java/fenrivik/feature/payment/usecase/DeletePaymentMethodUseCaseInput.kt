/*
 * Carries the token that tells the API which payment method to delete.
 */
package fenrivik.feature.payment.usecase

class DeletePaymentMethodUseCaseInput(
    val token: String
)
