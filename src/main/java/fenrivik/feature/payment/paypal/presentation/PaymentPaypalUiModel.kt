/*
 * A single render state holding the Braintree token that the view needs.
 */
package fenrivik.feature.payment.paypal.presentation

sealed class PaymentPaypalUiModel {
  data class Braintree(val token: String) : PaymentPaypalUiModel()
}
