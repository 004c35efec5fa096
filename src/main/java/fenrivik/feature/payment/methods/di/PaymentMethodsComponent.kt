/*
 * Exposes the payment methods presenter, typed by its UI event and UI model, to consumers of this
 * component.
 */
package fenrivik.feature.payment.methods.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.payment.methods.presentation.PaymentMethodsUiEvent
import fenrivik.feature.payment.methods.presentation.PaymentMethodsUiModel

interface PaymentMethodsComponent {
    fun presenter(): Presenter<PaymentMethodsUiEvent, PaymentMethodsUiModel>
}
