/*
 * Declares what the payment confirmation dependency graph exposes: a presenter typed over the
 * confirmation UI event and UI model, and a RateUsHelper.
 */
package fenrivik.feature.payment.confirmation.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.payment.confirmation.presentation.PaymentConfirmationUiEvent
import fenrivik.feature.payment.confirmation.presentation.PaymentConfirmationUiModel
import fenrivik.widget.rateus.RateUsHelper

interface PaymentConfirmationComponent {

    fun presenter(): Presenter<PaymentConfirmationUiEvent, PaymentConfirmationUiModel>

    fun rateUsHelper(): RateUsHelper

}
