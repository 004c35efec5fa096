/*
 * Carries the chosen payment method that a payment confirmation charges and tracks.
 */
package fenrivik.feature.payment.usecase

import fenrivik.model.PaymentMethodModel

data class ConfirmPaymentUseCaseInput(
    val paymentMethod: PaymentMethodModel
)
