/*
 * Builds the payment methods presenter from a retrieve use case and a delete use case and returns
 * it under the generic presenter interface.
 */
package fenrivik.feature.payment.methods.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.payment.methods.presentation.PaymentMethodsPresenter
import fenrivik.feature.payment.methods.presentation.PaymentMethodsUiEvent
import fenrivik.feature.payment.methods.presentation.PaymentMethodsUiModel
import fenrivik.feature.payment.usecase.DeletePaymentMethodUseCase
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCase

class PaymentMethodsModule {

    fun providePresenter(
        retrievePaymentMethodsUseCase: RetrievePaymentMethodsUseCase,
        deletePaymentMethodUseCase: DeletePaymentMethodUseCase
    ): Presenter<PaymentMethodsUiEvent, PaymentMethodsUiModel> {
        // The arguments are positional, so retrieval must come first and deletion second to match
        // the presenter's constructor order.
        return PaymentMethodsPresenter(retrievePaymentMethodsUseCase, deletePaymentMethodUseCase)
    }
}
