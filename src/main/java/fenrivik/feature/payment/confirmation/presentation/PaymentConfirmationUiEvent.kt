/*
 * The five user actions the confirmation screen forwards to the presenter; each is a stateless
 * singleton.
 */
package fenrivik.feature.payment.confirmation.presentation

sealed class PaymentConfirmationUiEvent {
    object Ticket : PaymentConfirmationUiEvent()
    object AddCalendar : PaymentConfirmationUiEvent()
    object Share : PaymentConfirmationUiEvent()
    object BookReturn : PaymentConfirmationUiEvent()
    object Close : PaymentConfirmationUiEvent()
}
