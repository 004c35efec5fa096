/*
 * Output the presenter renders to the view. Ready gives the shown method and which buttons are
 * visible. Each Action type carries either a selected model, bottom sheet rows with the card and
 * PayPal flags, or nothing beyond its kind.
 */
package fenrivik.feature.payment.selection.presentation.paymentmethods

import fenrivik.model.PaymentMethodModel
import fenrivik.widget.paymentmethod.PaymentMethodItem

sealed class PaymentMethodsContainerUiModel {
    class Ready(
        val selectedPaymentMethodItem: PaymentMethodItem?,
        val isChangePaymentMethodVisible: Boolean,
        val isAddNewCardVisible: Boolean,
        val isAddPaypalVisible: Boolean,
    ) : PaymentMethodsContainerUiModel()

    class ActionPaymentMethodSelect(val model: PaymentMethodModel) : PaymentMethodsContainerUiModel()
    object ActionAddCreditCard : PaymentMethodsContainerUiModel()
    object ActionAddPaypal : PaymentMethodsContainerUiModel()
    class ActionBottomSheet(
        val itemList: ArrayList<PaymentMethodItem>,
        val isCardEnabled: Boolean,
        val isPaypalEnabled: Boolean,
    ) : PaymentMethodsContainerUiModel()
}
