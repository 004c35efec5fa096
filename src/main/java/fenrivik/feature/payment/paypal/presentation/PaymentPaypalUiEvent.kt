/*
 * Events the PayPal screen sends: a token request and three Braintree outcomes, where success
 * carries a nonce and a description.
 */
package fenrivik.feature.payment.paypal.presentation

sealed class PaymentPaypalUiEvent {
  object NeedToken : PaymentPaypalUiEvent()
  data class BraintreeSuccess(val nonce: String, val description: String) : PaymentPaypalUiEvent()
  data class BraintreeError(val exception: Exception?) : PaymentPaypalUiEvent()
  object BraintreeCancelled : PaymentPaypalUiEvent()
}
