/*
 * Declares the single event the presenter handles, carrying Stripe parameters that are turned into
 * a payment method.
 */
package fenrivik.feature.payment.google.pay.presentation

import com.stripe.android.model.PaymentMethodCreateParams

sealed class PaymentGooglePayUiEvent {

    data class PaymentMethodSelected(val paymentMethodCreateParams: PaymentMethodCreateParams) : PaymentGooglePayUiEvent()
}
