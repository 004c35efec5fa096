/*
 * Binds a payment-method selection panel inside a host layout and translates its clicks into
 * PaymentMethodsContainerUiEvent calls on the presenter. Incoming PaymentMethodsContainerUiModel
 * values flow through render, which either refreshes the visible controls or performs a one-shot
 * action: invoking a host callback or opening a bottom sheet. The presenter is attached in
 * onResume and detached in onPause, so the host must forward those lifecycle calls. The bottom
 * sheet sends the same events as the inline controls, so both paths share the presenter's
 * handling.
 */
package fenrivik.feature.payment.selection.presentation.paymentmethods

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.setDrawables
import fenrivik.extension.setVisible
import fenrivik.feature.payment.selection.R
import fenrivik.feature.payment.selection.presentation.paymentmethods.widget.PaymentMethodsBottomSheet
import fenrivik.model.PaymentMethodModel
import fenrivik.widget.paymentmethod.PaymentMethodItem
import fenrivik.widget.paymentmethod.PaymentMethodWidget

class PaymentMethodsContainerView(
    private val activity: AppCompatActivity,
    val viewContent: android.view.View,
    private val presenter: PaymentMethodsContainerPresenter) : View<PaymentMethodsContainerUiModel> {
    /**
     * These stay null until the host assigns them, and render invokes them with safe calls, so an
     * action that arrives before assignment is silently dropped.
     */
    var onAddCardSelected: (() -> Unit)? = null
    var onAddPaypalSelected: (() -> Unit)? = null
    var onSelectionChanged: ((PaymentMethodModel) -> Unit)? = null

    /**
     * These lookups are lazy, but init touches all four, so every id must already exist in
     * viewContent at construction; a missing one throws there.
     */
    val textViewChange by lazy { viewContent.findViewById<android.view.View>(R.id.payment_selection_change) }
    val textViewAddCard by lazy { viewContent.findViewById<TextView>(R.id.payment_selection_add_card) }
    val textViewAddPaypal by lazy { viewContent.findViewById<TextView>(R.id.payment_selection_add_paypal) }
    val widgetSelectedPaymentMethod by lazy { viewContent.findViewById<PaymentMethodWidget>(R.id.payment_selection_widget_selected_payment_method) }

    init {
        textViewChange.setOnClickListener {
            presenter.onUiEvent(PaymentMethodsContainerUiEvent.ChangePaymentMethod)
        }
        widgetSelectedPaymentMethod.setOnClickListener {
            // The widget's model is read when the click happens, so it is whatever item initView
            // last rendered.
            presenter.onUiEvent(PaymentMethodsContainerUiEvent.SelectPaymentMethod(widgetSelectedPaymentMethod.model))
        }
        initPaypalView()
        initAddCreditCardView()
    }

    /**
     * Attaching on resume and detaching on pause ties the presenter's link to this view to the
     * foreground period of the host.
     */
    fun onResume() {
        presenter.onAttach(this)
    }

    fun onPause() {
        presenter.onDetach()
    }

    /**
     * Sends only the Load event; any resulting state comes back through render.
     */
    fun load() {
        presenter.onUiEvent(PaymentMethodsContainerUiEvent.Load)
    }

    override fun render(model: PaymentMethodsContainerUiModel) {
        // Ready redraws the panel, while every other case is a one-time action that changes no
        // view state here.
        when(model) {
            is PaymentMethodsContainerUiModel.Ready -> {
                initView(model)
            }
            PaymentMethodsContainerUiModel.ActionAddCreditCard -> {
                onAddCardSelected?.invoke()
            }
            PaymentMethodsContainerUiModel.ActionAddPaypal -> {
                onAddPaypalSelected?.invoke()
            }
            is PaymentMethodsContainerUiModel.ActionBottomSheet -> {
                showBottomSheet(model)
            }
            is PaymentMethodsContainerUiModel.ActionPaymentMethodSelect -> {
                onSelectionChanged?.invoke(model.model)
            }
        }
    }

    fun initPaypalView() {
        textViewAddPaypal.setText(R.string.payment_pay_with_paypal)
        textViewAddPaypal.setDrawables(start = R.drawable.logo24dp_paypal)
        textViewAddPaypal.setOnClickListener {
            presenter.onUiEvent(PaymentMethodsContainerUiEvent.SelectPayPal)
        }
    }

    fun initAddCreditCardView() {
        textViewAddCard.setText(R.string.payment_pay_with_card)
        textViewAddCard.setDrawables(start = R.drawable.logo24dp_generic)
        textViewAddCard.setOnClickListener {
            presenter.onUiEvent(PaymentMethodsContainerUiEvent.SelectAddCreditCard)
        }
    }

    fun initView(model: PaymentMethodsContainerUiModel.Ready) {
        // Each flag from the Ready model maps directly to one control's visibility.
        textViewChange.setVisible(model.isChangePaymentMethodVisible)
        textViewAddCard.setVisible(model.isAddNewCardVisible)
        textViewAddPaypal.setVisible(model.isAddPaypalVisible)

        val selectedPaymentMethodItem: PaymentMethodItem? = model.selectedPaymentMethodItem
        // A null item hides the widget rather than rendering an empty one; for example, Ready with
        // no selected item shows only the change and add controls that are flagged visible.
        if (selectedPaymentMethodItem != null) {
            widgetSelectedPaymentMethod.setVisible(true)
            widgetSelectedPaymentMethod.render(selectedPaymentMethodItem)
        } else {
            widgetSelectedPaymentMethod.setVisible(false)
        }
    }

    override fun route(route: Route) {
        // Calling route always throws, so a Route reaching this view fails loudly.
        throw IllegalStateException("No route is expected from payment methods container")
    }

    fun showBottomSheet(model: PaymentMethodsContainerUiModel.ActionBottomSheet) {
        // A new sheet is created on every ActionBottomSheet, built from that model's item list and
        // its card and PayPal flags.
        val bottomSheet = PaymentMethodsBottomSheet.newInstance(model.itemList, model.isCardEnabled, model.isPaypalEnabled)
        bottomSheet.listener = object : PaymentMethodsBottomSheet.Listener {
            override fun onPaymentMethodSelected(item: PaymentMethodItem) {
                // Each listener callback sends its event first and then dismisses the sheet, so
                // the sheet closes after the presenter has been notified.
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
        }
        // The sheet is shown with a null tag, so it cannot later be looked up by tag.
        bottomSheet.show(activity.supportFragmentManager, null)
    }
}
