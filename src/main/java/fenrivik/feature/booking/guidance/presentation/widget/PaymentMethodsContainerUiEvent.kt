/*
 * Lists the user actions the payment methods container sends to its presenter. Only
 * SelectPaymentMethod carries data, the chosen PaymentMethodItem; the other events are singletons.
 */
package fenrivik.feature.booking.guidance.presentation.widget

import fenrivik.widget.paymentmethod.PaymentMethodItem

sealed class PaymentMethodsContainerUiEvent {
    object Load: PaymentMethodsContainerUiEvent()

    object ChangePaymentMethod: PaymentMethodsContainerUiEvent()

    class SelectPaymentMethod(val item: PaymentMethodItem): PaymentMethodsContainerUiEvent()

    object SelectPayPal: PaymentMethodsContainerUiEvent()

    object SelectGooglePay: PaymentMethodsContainerUiEvent()

    object SelectAddCreditCard: PaymentMethodsContainerUiEvent()
}
