/*
 * Wraps the mapped authorization model from a successful payment authorization.
 */
package fenrivik.feature.payment.usecase

import fenrivik.model.PaymentAuthModel

data class AuthPaymentUseCaseOutput(
    val result: PaymentAuthModel
)
