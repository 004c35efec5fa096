/*
 * Carries one fare's booking token and whether its payment succeeded.
 */
package fenrivik.feature.payment.usecase

data class UpdateOrderPaymentUseCaseInput(
        val fareBookingToken: String,
        val paid: Boolean
)
