/*
 * Activity that shows a payment error as a dialog and follows the route the presenter chooses. It
 * reads the error code from its intent, attaches the presenter and sends Load in onStart, and
 * detaches it in onStop. Confirming, cancelling the dialog or pressing back all send events to the
 * presenter, which answers with render or route. Only three routes open another screen;
 * NavigationBack just closes this one, and any other route is ignored.
 */
package fenrivik.feature.payment.error.presentation

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.kotlin.appendNotNull
import fenrivik.feature.payment.error.di.DaggerPaymentErrorComponent
import fenrivik.feature.payment.error.di.PaymentErrorModule
import fenrivik.getApplicationComponent
import fenrivik.model.ErrorModel
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingView

class PaymentErrorView : AppCompatActivity(), View<PaymentErrorUiModel> {

    val tracker: Tracker by lazy { getApplicationComponent().tracker() }

    /**
     * Built lazily once per activity instance, so the presenter and its stored route survive
     * onStop and onStart within that instance.
     */
    val presenter: Presenter<PaymentErrorUiEvent, PaymentErrorUiModel> by lazy {
        DaggerPaymentErrorComponent.builder()
            .applicationComponent(getApplicationComponent())
            .paymentErrorModule(PaymentErrorModule())
            .build()
            .presenter()
    }

    private var dialog: AlertDialog? = null

    val errorCode: Int by lazy {
        // A missing extra falls back to the General error, which maps to the generic dialog and
        // NavigationBack.
        intent.getIntExtra("error_code_extra", ErrorModel.General.errorId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackView(TrackingView.PAYMENT_ERROR)
    }

    override fun onStart() {
        super.onStart()
        presenter.onAttach(this)
        // Sent on every start, so returning to the screen reruns cleanup and shows the dialog
        // again.
        presenter.onUiEvent(PaymentErrorUiEvent.Load(errorCode))
    }

    override fun onStop() {
        presenter.onDetach()
        super.onStop()
    }

    override fun onDestroy() {
        // Dismissing here keeps a shown dialog from outliving the activity window.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the activity by itself; the presenter's stored
        // route decides.
        presenter.onUiEvent(PaymentErrorUiEvent.Back)
    }

    /**
     * Cancelling the dialog sends Back, and Back routes the same way as Confirm.
     */
    override fun render(model: PaymentErrorUiModel) {
        // Closes any earlier dialog so repeated Load events show only one.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this)
            .setTitle(model.header)
            .setMessage(generateMessage(model.general, model.details))
            .setPositiveButton(model.button) { _, _ -> presenter.onUiEvent(PaymentErrorUiEvent.Confirm) }
            .setOnCancelListener { presenter.onUiEvent(PaymentErrorUiEvent.Back) }
            .show()
    }

    override fun route(route: Route) {

        if (route is Route.SearchResults
            || route is Route.BookingOverview
            || route is Route.BookingInformation) { // only navigate out of this screen to those
            // close this screen
            finish()
            // open the target screen on top of the cleared stack
            val intent = route.toIntent(packageName)
            // With CLEAR_TOP, if the target activity is already in the task, the activities above
            // it are removed instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else if (route is Route.NavigationBack) {
            // specific Route to go back
            finish()
            // Passing 0 and 0 turns off the closing animation.
            overridePendingTransition(0, 0)
        }
    }

    fun generateMessage(mainBody: Int, errorDetail: Int?): String {
        // The detail string is resolved only when present; otherwise null goes to appendNotNull
        // along with the blank-line separator.
        return getString(mainBody).appendNotNull(errorDetail?.let { getString(it) }, "\n\n")
    }
}
