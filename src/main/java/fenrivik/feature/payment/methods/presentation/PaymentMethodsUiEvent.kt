/*
 * The events the payment methods screen sends to its presenter, and Delete carries the method's
 * token.
 */
package fenrivik.feature.payment.methods.presentation

sealed class PaymentMethodsUiEvent {

    object Load : PaymentMethodsUiEvent()
    object Back : PaymentMethodsUiEvent()
    object Retry : PaymentMethodsUiEvent()
    data class Delete(val token: String) : PaymentMethodsUiEvent()
}
