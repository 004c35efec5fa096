/*
 * An activity that asks its presenter to execute the payment on first creation and, when the
 * presenter renders SecondFactorAuthRequired, configures Stripe with the given apiToken and hands
 * the clientSecret to Stripe's next-action flow. Stripe's answer comes back through
 * onActivityResult, where the PaymentIntent status is mapped to a succeed, fail or cancel event
 * for the presenter. The presenter then routes to booking guidance or a payment error screen, and
 * both routes finish this activity. apiToken is kept in saved state so the lazily built Stripe
 * client can still be created after recreation, and back presses are ignored.
 */
package fenrivik.feature.payment.process.presentation

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent

import fenrivik.getApplicationComponent
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.feature.payment.process.R
import fenrivik.feature.payment.process.di.DaggerPaymentProcessComponent
import fenrivik.feature.payment.process.di.PaymentProcessComponent

class PaymentProcessView : AppCompatActivity(), View<PaymentProcessUiModel> {

    private val paymentProcessComponent by lazy {
        DaggerPaymentProcessComponent.builder()
            .applicationComponent(getApplicationComponent())
            .build()
    }
    private val presenter by lazy { paymentProcessComponent.presenter() }

    private var apiToken: String? = null
    /**
     * Built on first access with the current apiToken, and requireNotNull throws if that is still
     * null, so the first access must come after handleSecondFactorAuth or a state restore has set
     * the token.
     */
    private val stripe by lazy { paymentProcessComponent.stripeProvider().getStripe(requireNotNull(apiToken)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_payment_process)
        presenter.onAttach(this)

        // Only a fresh start executes the payment, so a recreated activity does not start a second
        // payment.
        if (savedInstanceState == null) {
            presenter.onUiEvent(PaymentProcessUiEvent.ExecutePayment)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // apiToken is null until authentication has been requested, and a null value is stored as
        // such.
        outState.putString(KEY_API_TOKEN, apiToken)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restored after onStart, so the token is in place before a pending Stripe result reaches
        // onActivityResult and touches the lazy client.
        apiToken = savedInstanceState.getString(KEY_API_TOKEN)
    }

    override fun onDestroy() {
        presenter.onDetach()

        super.onDestroy()
    }

    override fun render(model: PaymentProcessUiModel) {
        when(model) {
            is PaymentProcessUiModel.SecondFactorAuthRequired -> {
                handleSecondFactorAuth(model)
            }
        }
    }

    override fun route(route: Route) {
        when(route) {
            is Route.BookingGuidance -> {
                finish()
                overridePendingTransition(0, R.anim.fade_out)
            }

            is Route.PaymentError -> {
                // The current screen is closed first and the error screen opens with no transition
                // animation.
                finish()
                startActivity(route.toIntent(packageName))
                overridePendingTransition(0, 0)
            }

            else -> throw IllegalStateException("Route not supported $route")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
              when (result.intent.status) {
                // Both statuses are counted as passed authentication, leaving the payment to be
                // captured or confirmed later.
                StripeIntent.Status.RequiresCapture, StripeIntent.Status.RequiresConfirmation -> {
                  presenter.onUiEvent(PaymentProcessUiEvent.SecondFactorAuthSucceed)
                }
                StripeIntent.Status.RequiresPaymentMethod -> {
                  presenter.onUiEvent(PaymentProcessUiEvent.SecondFactorAuthFailed)
                }
                // An intent that still needs action after the flow returns is reported as
                // cancelled.
                StripeIntent.Status.RequiresAction -> {
                  presenter.onUiEvent(PaymentProcessUiEvent.SecondFactorAuthCancelled)
                }
                else -> {
                  presenter.onUiEvent(PaymentProcessUiEvent.SecondFactorAuthFailed)
                }
              }
            }

            override fun onError(e: Exception) {
                presenter.onUiEvent(PaymentProcessUiEvent.SecondFactorAuthFailed)
            }
        })
    }

    private fun handleSecondFactorAuth(model: PaymentProcessUiModel.SecondFactorAuthRequired) {
        // Set before the first use of stripe below, so the lazy client is built with this token,
        // and saved for recreation.
        apiToken = model.apiToken

        // Registers the key with Stripe's shared configuration for this process.
        PaymentConfiguration.init(this, model.apiToken)

        val uiCustomization = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder().build()
        // The 3DS2 challenge timeout, which Stripe measures in minutes, with the default UI look.
        val stripe3ds2Config = PaymentAuthConfig.Stripe3ds2Config.Builder()
            .setTimeout(5)
            .setUiCustomization(uiCustomization)
            .build()
        // The shared auth configuration must be set before the next action starts for it to take
        // effect.
        PaymentAuthConfig.init(PaymentAuthConfig.Builder()
            .set3ds2Config(stripe3ds2Config)
            .build())

        // Starts Stripe's authentication UI; its result returns to onActivityResult.
        stripe.handleNextActionForPayment(this, model.clientSecret)
    }

    override fun onBackPressed() {
        // Do nothing. User cannot cancel payment.
    }

    companion object {
        private const val KEY_API_TOKEN = "KEY_API_TOKEN"
    }
}
