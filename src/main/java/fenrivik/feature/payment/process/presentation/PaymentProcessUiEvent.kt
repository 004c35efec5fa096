/*
 * Events the payment screen sends to its presenter: start the payment, then the outcome of the
 * second-factor check.
 */
package fenrivik.feature.payment.process.presentation

sealed class PaymentProcessUiEvent {
    object ExecutePayment : PaymentProcessUiEvent()
    object SecondFactorAuthSucceed : PaymentProcessUiEvent()
    object SecondFactorAuthFailed : PaymentProcessUiEvent()
    object SecondFactorAuthCancelled : PaymentProcessUiEvent()
}
