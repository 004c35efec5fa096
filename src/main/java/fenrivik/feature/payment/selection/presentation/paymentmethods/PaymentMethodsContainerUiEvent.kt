/*
 * Events the container view sends to its presenter. Only SelectPaymentMethod carries data: the
 * tapped item, whose token is matched against the stored methods.
 */
package fenrivik.feature.payment.selection.presentation.paymentmethods

import fenrivik.widget.paymentmethod.PaymentMethodItem

sealed class PaymentMethodsContainerUiEvent {
    object Load : PaymentMethodsContainerUiEvent()
    object ChangePaymentMethod : PaymentMethodsContainerUiEvent()
    object SelectPayPal : PaymentMethodsContainerUiEvent()
    object SelectAddCreditCard : PaymentMethodsContainerUiEvent()
    class SelectPaymentMethod(val item: PaymentMethodItem) : PaymentMethodsContainerUiEvent()
}
