/*
 * Binds the payment selection section to its presenter. Clicks become
 * PaymentMethodsContainerUiEvent values passed to presenter.onUiEvent. Models given to render
 * either redraw the section or are handed to the host through four callback properties. The host
 * must call onResume and onPause to attach and detach the presenter, and load to send the first
 * event. Choices made in the bottom sheet send the same events as the inline controls, so both
 * paths reach the presenter the same way.
 */
package fenrivik.feature.booking.guidance.presentation.widget

import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.setDrawables
import fenrivik.extension.setVisible
import fenrivik.feature.booking.guidance.R
import fenrivik.feature.booking.guidance.presentation.widget.bottomsheet.PaymentMethodsBottomSheet
import fenrivik.model.PaymentMethodModel
import fenrivik.widget.paymentmethod.PaymentMethodItem
import fenrivik.widget.paymentmethod.PaymentMethodWidget

class PaymentMethodsContainerView(private val activity: AppCompatActivity,
                                  val viewContent: android.view.View,
                                  private val presenter: PaymentMethodsContainerPresenter) :
    View<PaymentMethodsContainerUiModel> {

    /**
     * Views are looked up lazily, but init touches every one of them, so all five ids must exist
     * in viewContent at construction. A missing id yields null, and the first call on it throws.
     */
    private val textViewChange by lazy {
        viewContent.findViewById<android.view.View>(R.id.payment_selection_change)
    }

    private val textViewAddCard by lazy {
        viewContent.findViewById<TextView>(R.id.payment_selection_add_card)
    }

    private val textViewAddGooglePay by lazy {
        viewContent.findViewById<TextView>(R.id.payment_selection_add_google_pay)
    }

    private val textViewAddPaypal by lazy {
        viewContent.findViewById<TextView>(R.id.payment_selection_add_paypal)
    }

    private val widgetSelectedPaymentMethod by lazy {
        viewContent.findViewById<PaymentMethodWidget>(R.id.payment_selection_widget_selected_payment_method)
    }

    /**
     * Hooks set by the host. render only invokes them, and an unset hook makes the matching action
     * do nothing.
     */
    var onAddCardSelected: (() -> Unit)? = null
    var onAddGooglePaySelected: (() -> Unit)? = null
    var onAddPaypalSelected: (() -> Unit)? = null
    var onSelectionChanged: ((PaymentMethodModel) -> Unit)? = null

    init {
        textViewChange.setOnClickListener {
            presenter.onUiEvent(PaymentMethodsContainerUiEvent.ChangePaymentMethod)
        }

        // The widget's model is read at click time, so the event carries whatever item was last
        // rendered into it.
        widgetSelectedPaymentMethod.setOnClickListener {
            presenter.onUiEvent(PaymentMethodsContainerUiEvent.SelectPaymentMethod(widgetSelectedPaymentMethod.model))
        }

        initPaypalView()
        initGooglePayView()
        initAddCreditCardView()
    }

    /**
     * Attaches this view to the presenter, and onPause detaches it, so the host must pair the two
     * calls.
     */
    fun onResume() = presenter.onAttach(this)

    fun onPause() = presenter.onDetach()

    fun load() = presenter.onUiEvent(PaymentMethodsContainerUiEvent.Load)

    /**
     * Ready redraws the section in place, and every other variant is a one-shot action. Three
     * variants call host hooks, one forwards the chosen PaymentMethodModel, and ActionBottomSheet
     * opens a new sheet.
     */
    override fun render(model: PaymentMethodsContainerUiModel) {
        when (model) {
            is PaymentMethodsContainerUiModel.Ready -> {
                initView(model)
            }

            PaymentMethodsContainerUiModel.ActionAddCreditCard -> {
                onAddCardSelected?.invoke()
            }

            PaymentMethodsContainerUiModel.ActionAddPaypal -> {
                onAddPaypalSelected?.invoke()
            }

            PaymentMethodsContainerUiModel.ActionAddGooglePay -> {
                onAddGooglePaySelected?.invoke()
            }

            is PaymentMethodsContainerUiModel.ActionBottomSheet -> {
                showBottomSheet(model)
            }

            is PaymentMethodsContainerUiModel.ActionPaymentMethodSelect -> {
                onSelectionChanged?.invoke(model.model)
            }
        }
    }

    /**
     * This container never navigates, so any route sent to it is treated as an error and throws
     * IllegalStateException.
     */
    override fun route(route: Route) {
        throw IllegalStateException("No route is expected from payment methods container")
    }

    /**
     * The label, icon and click handler are fixed at construction; render only toggles visibility.
     */
    private fun initPaypalView() {
        textViewAddPaypal.setText(R.string.payment_pay_with_paypal)
        textViewAddPaypal.setDrawables(R.drawable.logo24dp_paypal)
        textViewAddPaypal.setOnClickListener {
            presenter.onUiEvent(PaymentMethodsContainerUiEvent.SelectPayPal)
        }
    }

    private fun initGooglePayView() {
        textViewAddGooglePay.setText(R.string.payment_pay_with_google_pay)
        textViewAddGooglePay.setDrawables(R.drawable.logo24dp_gpay)
        textViewAddGooglePay.setOnClickListener {
            presenter.onUiEvent(PaymentMethodsContainerUiEvent.SelectGooglePay)
        }
    }

    private fun initAddCreditCardView() {
        textViewAddCard.setText(R.string.payment_pay_with_card)
        textViewAddCard.setDrawables(R.drawable.logo24dp_generic)
        textViewAddCard.setOnClickListener {
            presenter.onUiEvent(PaymentMethodsContainerUiEvent.SelectAddCreditCard)
        }
    }

    /**
     * Each flag maps to one view's visibility. For example, Ready(null, true, false, true, false)
     * shows the change link and the PayPal button, and hides the card and Google Pay buttons and
     * the selected-method widget.
     */
    private fun initView(ready: PaymentMethodsContainerUiModel.Ready) {
        textViewChange.setVisible(ready.isChangePaymentMethodVisible)
        textViewAddCard.setVisible(ready.isAddNewCardVisible)
        textViewAddPaypal.setVisible(ready.isAddPaypalVisible)
        textViewAddGooglePay.setVisible(ready.isAddGooglePayVisible)

        if (ready.selectedPaymentMethodItem != null) {
            widgetSelectedPaymentMethod.setVisible(true)
            widgetSelectedPaymentMethod.render(ready.selectedPaymentMethodItem)
        } else {
            widgetSelectedPaymentMethod.setVisible(false)
        }
    }

    /**
     * A fresh sheet is built for each ActionBottomSheet, with the item list and enabled flags
     * passed straight through.
     */
    private fun showBottomSheet(sheet: PaymentMethodsContainerUiModel.ActionBottomSheet) {
        val bottomSheet = PaymentMethodsBottomSheet.newInstance(
            sheet.itemList,
            sheet.isCardEnabled,
            sheet.isPaypalEnabled,
            sheet.isGooglePayEnabled
        )

        // Each handler sends the same event as the matching inline control and then dismisses, so
        // the sheet closes after any single choice.
        bottomSheet.listener = object: PaymentMethodsBottomSheet.Listener {
            override fun onPaymentMethodSelected(item: PaymentMethodItem) {
                presenter.onUiEvent(PaymentMethodsContainerUiEvent.SelectPaymentMethod(item))
                bottomSheet.dismiss()
            }

            override fun onPaypalSelected() {
                presenter.onUiEvent(PaymentMethodsContainerUiEvent.SelectPayPal)
                bottomSheet.dismiss()
            }

            override fun onAddCreditCardSelected() {
                presenter.onUiEvent(PaymentMethodsContainerUiEvent.SelectAddCreditCard)
                bottomSheet.dismiss()
            }

            override fun onGooglePaySelected() {
                presenter.onUiEvent(PaymentMethodsContainerUiEvent.SelectGooglePay)
                bottomSheet.dismiss()
            }
        }

        bottomSheet.show(activity.supportFragmentManager, null)
    }

}
