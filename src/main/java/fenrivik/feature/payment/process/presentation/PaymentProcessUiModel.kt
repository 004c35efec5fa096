/*
 * Render models for the payment screen; this one tells the view to run Stripe second-factor
 * authentication.
 */
package fenrivik.feature.payment.process.presentation

sealed class PaymentProcessUiModel {
    class SecondFactorAuthRequired(val apiToken: String, val clientSecret: String) : PaymentProcessUiModel()
}
