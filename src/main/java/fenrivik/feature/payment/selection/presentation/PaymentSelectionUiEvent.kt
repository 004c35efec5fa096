/*
 * Sealed set of the user actions that the payment selection screen can emit: going back, adding a
 * credit card or PayPal, selecting or deselecting a method, confirming, and a fresh start.
 */
package fenrivik.feature.payment.selection.presentation

import fenrivik.model.PaymentMethodModel

sealed class PaymentSelectionUiEvent {
    object Back : fenrivik.feature.payment.selection.presentation.PaymentSelectionUiEvent()

    object AddCreditCard : fenrivik.feature.payment.selection.presentation.PaymentSelectionUiEvent()
    object AddPaypal : fenrivik.feature.payment.selection.presentation.PaymentSelectionUiEvent()

    /**
     * Selected is the only event that carries data, namely the chosen PaymentMethodModel; every
     * other event is a stateless singleton object.
     */
    data class Selected(val paymentMethod: PaymentMethodModel) : fenrivik.feature.payment.selection.presentation.PaymentSelectionUiEvent()
    object Deselected : fenrivik.feature.payment.selection.presentation.PaymentSelectionUiEvent()

    object Confirm : fenrivik.feature.payment.selection.presentation.PaymentSelectionUiEvent()
    object OnFreshStart : fenrivik.feature.payment.selection.presentation.PaymentSelectionUiEvent()
}
