/*
 * Drives the Google Pay screen. On attach it shows loading, initializes the manager, reports Ready
 * or an error, checks availability and opens the Google Pay sheet. When the view reports a
 * selected payment method, it creates that method off the main thread, stores it in the session
 * and navigates back. All work runs in a main-dispatcher scope that is created on each attach and
 * cancelled on detach.
 */
package fenrivik.feature.payment.google.pay.presentation

import com.stripe.android.model.PaymentMethodCreateParams

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.payment.google.pay.usecase.GooglePayManager
import fenrivik.model.ErrorModel
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentGooglePayPresenter(
    private val googlePayManager: GooglePayManager,
    private val sessionState: SessionState,
    private val tracker: Tracker
) : PresenterBase<PaymentGooglePayUiEvent, PaymentGooglePayUiModel>() {

    /**
     * Recreated on every attach; calling either launching method before onAttach throws because
     * this lateinit is unset.
     */
    private lateinit var scopeMain: CoroutineScope

    override fun onAttach(view: View<PaymentGooglePayUiModel>) {
        super.onAttach(view)
        scopeMain = CoroutineScope(Dispatchers.Main)
        view.render(PaymentGooglePayUiModel.Loading)
        startGooglePay()
    }

    /**
     * A cancelled scope can't be reused, which is why onAttach always builds a fresh one.
     */
    override fun onDetach() {
        scopeMain.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: PaymentGooglePayUiEvent) = when (event) {
        is PaymentGooglePayUiEvent.PaymentMethodSelected -> onPaymentMethodSelected(event.paymentMethodCreateParams)
    }

    fun startGooglePay() {
        scopeMain.launch {
            // Initialize the wrapper for Google Pay
            when (val initResult = googlePayManager.initialize()) {
                is UseCaseResult.Success -> {
                }
                is UseCaseResult.Failure -> {
                    // Only a connectivity error gets its own state; every other failure maps to
                    // General, and the availability check and sheet are skipped.
                    if (initResult.error == ErrorModel.Connectivity) {
                        view?.render(PaymentGooglePayUiModel.Error.Connectivity)
                    } else {
                        view?.render(PaymentGooglePayUiModel.Error.General)
                    }
                    return@launch
                }
            }

            // Ready is rendered before the availability check, so the view can briefly show Ready
            // before switching to the unavailable error.
            view?.render(PaymentGooglePayUiModel.Ready)

            // Check if Google Pay is available
            if (!googlePayManager.isGooglePayAvailable()) {
                tracker.trackEvent(TrackingEvent.GOOGLE_PAY_UNAVAILABLE)
                view?.render(PaymentGooglePayUiModel.Error.GooglePayUnavailable)
                return@launch
            }

            // Show Google Pay sheet
            googlePayManager.showGooglePay()
        }
    }

    fun onPaymentMethodSelected(paymentMethodCreateParams: PaymentMethodCreateParams) {
        scopeMain.launch {
            // Create the payment method off the main thread
            val paymentMethod = try {
                withContext(Dispatchers.Default) {
                    googlePayManager.createGooglePayPaymentMethod(paymentMethodCreateParams)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (paymentMethod != null) {
                // The payment method is saved to the session before routing back.
                sessionState.paymentMethod = paymentMethod
                view?.route(Route.NavigationBack)
            } else {
                tracker.trackEvent(TrackingEvent.GOOGLE_PAY_PAYMENT_METHOD_SELECTION_FAILED)
                view?.render(PaymentGooglePayUiModel.Error.PaymentMethodSelectionFailed)
            }
        }
    }
}
