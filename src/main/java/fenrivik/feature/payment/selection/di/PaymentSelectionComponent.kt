/*
 * Declares the two presenters the payment selection screen needs: one typed by its UI events and
 * UI models, and the payment methods container presenter.
 */
package fenrivik.feature.payment.selection.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.payment.selection.presentation.PaymentSelectionUiEvent
import fenrivik.feature.payment.selection.presentation.PaymentSelectionUiModel
import fenrivik.feature.payment.selection.presentation.paymentmethods.PaymentMethodsContainerPresenter

interface PaymentSelectionComponent {
    fun presenter(): Presenter<PaymentSelectionUiEvent, PaymentSelectionUiModel>

    fun paymentMethodsContainerPresenter(): PaymentMethodsContainerPresenter
}
