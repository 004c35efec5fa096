/*
 * Exposes the payment-process presenter and the StripeFactory that the module builds from a
 * Context.
 */
package fenrivik.feature.payment.process.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.payment.process.presentation.PaymentProcessUiEvent
import fenrivik.feature.payment.process.presentation.PaymentProcessUiModel
import fenrivik.feature.payment.usecase.StripeFactory

interface PaymentProcessComponent {
    fun presenter(): Presenter<PaymentProcessUiEvent, PaymentProcessUiModel>

    fun stripeProvider(): StripeFactory
}
