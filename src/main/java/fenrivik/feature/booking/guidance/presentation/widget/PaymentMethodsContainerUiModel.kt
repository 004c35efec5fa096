/*
 * Describes what the presenter asks the container view to show or do. Ready redraws the section.
 * The Action variants fire one-shot host callbacks or open the method selection sheet.
 */
package fenrivik.feature.booking.guidance.presentation.widget

import fenrivik.model.PaymentMethodModel
import fenrivik.widget.paymentmethod.PaymentMethodItem

sealed class PaymentMethodsContainerUiModel {
    /**
     * A null selectedPaymentMethodItem hides the selected-method widget, and each Boolean sets the
     * visibility of one control.
     */
    class Ready(val selectedPaymentMethodItem: PaymentMethodItem?,
                val isChangePaymentMethodVisible: Boolean,
                val isAddNewCardVisible: Boolean,
                val isAddPaypalVisible: Boolean,
                val isAddGooglePayVisible: Boolean): PaymentMethodsContainerUiModel()

    object ActionAddCreditCard: PaymentMethodsContainerUiModel()

    object ActionAddPaypal: PaymentMethodsContainerUiModel()

    object ActionAddGooglePay: PaymentMethodsContainerUiModel()

    /**
     * The list and the three enabled flags are passed unchanged to the bottom sheet's factory.
     */
    class ActionBottomSheet(val itemList: ArrayList<PaymentMethodItem>,
                            val isCardEnabled: Boolean,
                            val isPaypalEnabled: Boolean,
                            val isGooglePayEnabled: Boolean): PaymentMethodsContainerUiModel()

    class ActionPaymentMethodSelect(val model: PaymentMethodModel): PaymentMethodsContainerUiModel()
}
