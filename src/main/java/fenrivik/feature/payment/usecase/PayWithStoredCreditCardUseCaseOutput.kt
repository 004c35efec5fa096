/*
 * The result is either pending authorization, carrying an API token and authorization details, or
 * success.
 */
package fenrivik.feature.payment.usecase

import fenrivik.model.PaymentAuthModel

sealed class PayWithStoredCreditCardUseCaseOutput {

    class AuthorizationRequired(val apiToken: String, val model: PaymentAuthModel) : PayWithStoredCreditCardUseCaseOutput()

    object Success : PayWithStoredCreditCardUseCaseOutput()

}
