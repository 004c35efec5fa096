/*
 * Exposes the PayPal screen's presenter, typed by the events it accepts and the models it renders.
 */
package fenrivik.feature.payment.paypal.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.payment.paypal.presentation.PaymentPaypalUiEvent
import fenrivik.feature.payment.paypal.presentation.PaymentPaypalUiModel

interface PaymentPaypalComponent {

  fun presenter(): Presenter<PaymentPaypalUiEvent, PaymentPaypalUiModel>
}
