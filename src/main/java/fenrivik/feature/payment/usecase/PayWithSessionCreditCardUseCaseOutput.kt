/*
 * The two outcomes of a session card payment: finished, or needing further authorization, which
 * carries the API token and auth result.
 */
package fenrivik.feature.payment.usecase

import fenrivik.model.PaymentAuthModel

sealed class PayWithSessionCreditCardUseCaseOutput {
    object Success : PayWithSessionCreditCardUseCaseOutput()
    class AuthorizationRequired(
        val apiToken: String,
        val model: PaymentAuthModel
    ) : PayWithSessionCreditCardUseCaseOutput()
}
