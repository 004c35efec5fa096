/*
 * Hosts the Google Pay checkout screen: it shows the presenter's UI models as a spinner or error
 * dialogs, and it receives the payment sheet's result. After the layout is set and dependencies
 * injected, the presenter is attached and drives the screen through render and route. The sheet's
 * result comes back through onActivityResult under request code 420, the same code
 * GooglePayManager.showGooglePay passes to AutoResolveHelper. A successful result is turned into
 * Stripe PaymentMethodCreateParams and sent to the presenter as PaymentMethodSelected. Every error
 * dialog and every finish path closes the screen without a transition animation.
 */
package fenrivik.feature.payment.google.pay.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.wallet.PaymentData
import com.stripe.android.model.PaymentMethodCreateParams

import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.setVisible
import fenrivik.feature.payment.google.pay.R
import fenrivik.feature.payment.google.pay.di.injectDependencies
import fenrivik.model.MoneyModel

import org.json.JSONObject

class PaymentGooglePayView : AppCompatActivity(), View<PaymentGooglePayUiModel> {

    /**
     * Must be assigned before onAttach in onCreate; the only step between setContentView and
     * onAttach is injectDependencies(), and an unassigned lateinit throws on access.
     */
    lateinit var presenter: Presenter<PaymentGooglePayUiEvent, PaymentGooglePayUiModel>

    /**
     * Lazy, so the lookup first runs on use, after setContentView has inflated the layout that
     * holds this view.
     */
    val progressView by lazy { findViewById<android.view.View>(R.id.payment_gpay_progress) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_payment_google_pay)
        injectDependencies()
        // Runs after the layout and injection, so a render triggered by attaching can already
        // reach progressView and the presenter.
        presenter.onAttach(this)
    }

    override fun render(model: PaymentGooglePayUiModel) {
        // The two Google Pay errors hide the spinner before showing their dialog; Connectivity and
        // General leave the spinner as it is and only show the dialog.
        when (model) {
            is PaymentGooglePayUiModel.Loading -> showLoading(true)
            is PaymentGooglePayUiModel.Ready -> showLoading(false)
            is PaymentGooglePayUiModel.Error.GooglePayUnavailable -> {
                showLoading(false)
                showErrorAlertDialog(R.string.payment_google_pay_unavailable)
            }
            is PaymentGooglePayUiModel.Error.PaymentMethodSelectionFailed -> {
                showLoading(false)
                showPaymentMethodSelectionFailed()
            }
            is PaymentGooglePayUiModel.Error.Connectivity ->
                showErrorAlertDialog(R.string.error_network_issue)
            is PaymentGooglePayUiModel.Error.General ->
                showErrorAlertDialog(R.string.error_default_message)
        }
    }

    fun showLoading(isLoading: Boolean) {
        progressView.setVisible(isLoading)
    }

    fun showPaymentMethodSelectionFailed() {
        showErrorAlertDialog(R.string.payment_google_pay_payment_method_selection_failed)
    }

    /**
     * The dialog can't be cancelled, so Close is the only way out, and it also finishes the
     * activity; each error therefore ends this screen.
     */
    fun showErrorAlertDialog(@StringRes message: Int) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.general_close) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Only NavigationBack has an effect; every other route is ignored.
     */
    override fun route(route: Route) {
        when (route) {
            is Route.NavigationBack -> finish()
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored. For 420, any result other than RESULT_OK, such as a
        // cancelled sheet, closes the screen without a dialog, and RESULT_OK with null data also
        // closes it.
        when (requestCode) {
            // Result of the Google Pay payment sheet
            420 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.let { onGooglePayResult(it) } ?: run {
                        finish()
                    }
                }
                else -> finish()
            }
        }
    }

    /**
     * Goes from the Google PaymentData JSON through a JSONObject to Stripe params. If the intent
     * holds no PaymentData, the failure dialog is shown instead, and closing it finishes the
     * screen.
     */
    fun onGooglePayResult(data: Intent) {
        val paymentData = PaymentData.getFromIntent(data)
        paymentData?.let {
            val paymentMethodCreateParams = PaymentMethodCreateParams.createFromGooglePay(JSONObject(it.toJson()))

            presenter.onUiEvent(PaymentGooglePayUiEvent.PaymentMethodSelected(paymentMethodCreateParams))
        } ?: run {
            showPaymentMethodSelectionFailed()
        }
    }

    /**
     * Read from the launching intent on each access; the caller must put a MoneyModel under this
     * key, because a missing extra makes the non-null cast throw.
     */
    val transactionInfo: MoneyModel
        get() = intent.extras?.getSerializable("google_pay_transaction_info") as MoneyModel

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with onAttach in onCreate.
        presenter.onDetach()
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations removes the closing transition for every finish path,
        // including dialogs, back navigation and sheet results.
        overridePendingTransition(0, 0)
    }
}
