/*
 * Dagger component that exposes the payment-error presenter; it takes shared bindings from
 * ApplicationComponent and builds the presenter through PaymentErrorModule, holding it once per
 * component because of SessionScope.
 */
package fenrivik.feature.payment.error.di

import dagger.Component
import fenrivik.common.presentation.Presenter
import fenrivik.common.di.ApplicationComponent
import fenrivik.di.SessionScope
import fenrivik.feature.payment.error.presentation.PaymentErrorUiEvent
import fenrivik.feature.payment.error.presentation.PaymentErrorUiModel

@SessionScope
@Component(
    dependencies = [
        ApplicationComponent::class
    ],
    modules = [
        PaymentErrorModule::class
    ]
)
interface PaymentErrorComponent {
    fun presenter(): Presenter<PaymentErrorUiEvent, PaymentErrorUiModel>
}
