/*
 * Events the view sends to the presenter; Load carries the raw error code, and the other two
 * trigger navigation.
 */
package fenrivik.feature.payment.error.presentation

sealed class PaymentErrorUiEvent {
    data class Load(val errorCode: Int) : PaymentErrorUiEvent()
    object Back : PaymentErrorUiEvent()
    object Confirm : PaymentErrorUiEvent()
}
