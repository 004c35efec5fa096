/*
 * Runs the PayPal step as an activity tied to its presenter. onCreate attaches and asks for a
 * token, render launches the Braintree drop-in with it, the three drop-in callbacks become UI
 * events, and onDestroy detaches.
 */
package fenrivik.feature.payment.paypal.presentation

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.braintreepayments.api.dropin.DropInClient

import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.payment.paypal.di.DaggerPaymentPaypalComponent
import fenrivik.getApplicationComponent

/**
 * Asks for the Braintree token, hands it to the drop-in and passes its outcome on; every route
 * closes this screen.
 */
class PaymentPaypalView : AppCompatActivity(), View<PaymentPaypalUiModel>, DropInClient.DropInListener {

    /**
     * Built on first use, which is the onCreate call, from the application component.
     */
    private val presenter by lazy {
        DaggerPaymentPaypalComponent.builder().applicationComponent(getApplicationComponent()).build().presenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching first gives the presenter a view to render into before the token request goes
        // out.
        presenter.onAttach(this)
        presenter.onUiEvent(PaymentPaypalUiEvent.NeedToken)
    }

    override fun onDestroy() {
        // Detaching before super stops later results from reaching a destroyed activity.
        presenter.onDetach()
        super.onDestroy()
    }

    override fun render(model: PaymentPaypalUiModel) {
        // Braintree is the only model handled, and each render launches a new drop-in with the
        // token.
        when (model) {
            is PaymentPaypalUiModel.Braintree -> DropInClient(this, model.token).launch(this)
        }
    }

    override fun route(route: Route) {
        // Only a payment error opens another screen, built with this app's package name. Every
        // route then finishes this activity.
        if (route is Route.PaymentError) startActivity(route.toIntent(packageName))
        finish()
    }

    override fun onDropInSuccess(nonce: String, description: String) =
        presenter.onUiEvent(PaymentPaypalUiEvent.BraintreeSuccess(nonce, description))

    override fun onDropInFailure(error: Exception) = presenter.onUiEvent(PaymentPaypalUiEvent.BraintreeError(error))

    override fun onDropInCanceled() = presenter.onUiEvent(PaymentPaypalUiEvent.BraintreeCancelled)
}
