/*
 * Turns payment methods screen events into coroutines on the main dispatcher and renders each
 * outcome as a UI model. Load and Retry fetch the list, and Delete removes one method and then
 * fetches the list again. The scope is created on attach and cancelled on detach, so events must
 * arrive only while a view is attached.
 */
package fenrivik.feature.payment.methods.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.payment.usecase.DeletePaymentMethodUseCaseInput
import fenrivik.feature.payment.usecase.DeletePaymentMethodUseCaseOutput
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseInput
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseOutput
import fenrivik.model.ErrorModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PaymentMethodsPresenter(
    private val retrievePaymentMethodUseCase: UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>,
    private val deletePaymentMethodUseCase: UseCase<DeletePaymentMethodUseCaseInput, DeletePaymentMethodUseCaseOutput>
) : PresenterBase<PaymentMethodsUiEvent, PaymentMethodsUiModel>() {

    /**
     * Lateinit, so a delete or retrieve before the first onAttach throws instead of launching.
     */
    private lateinit var scope: CoroutineScope

    override fun onAttach(view: View<PaymentMethodsUiModel>) {
        super.onAttach(view)
        // A fresh scope on each attach, because a scope cancelled by an earlier detach starts no
        // new coroutines.
        scope = CoroutineScope(Dispatchers.Main)
    }

    override fun onDetach() {
        // Cancelling first stops in-flight use case calls before the base class handles the
        // detach.
        scope.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: PaymentMethodsUiEvent) {
        when (event) {
            // Both events take one path: render Loading, then fetch the whole list again.
            PaymentMethodsUiEvent.Retry, PaymentMethodsUiEvent.Load -> retrievePaymentMethods()
            PaymentMethodsUiEvent.Back -> view?.route(Route.NavigationBack)
            is PaymentMethodsUiEvent.Delete -> deletePaymentMethod(event.token)
        }
    }

    fun deletePaymentMethod(paymentMethodId: String) {
        scope.launch {
            view?.render(PaymentMethodsUiModel.Loading)
            val result = deletePaymentMethodUseCase.execute(DeletePaymentMethodUseCaseInput(paymentMethodId))
            // On success the list is fetched again without a second Loading, so the screen stays
            // in Loading until the refreshed list, Empty or Error is rendered.
            when (result) {
                is UseCaseResult.Failure -> renderError(result.error)
                is UseCaseResult.Success -> executeRetrievePaymentMethods()
            }
        }
    }

    fun retrievePaymentMethods() {
        scope.launch {
            view?.render(PaymentMethodsUiModel.Loading)
            executeRetrievePaymentMethods()
        }
    }

    /**
     * Renders no Loading itself, so each caller renders Loading before it suspends here.
     */
    suspend fun executeRetrievePaymentMethods() {
        val result = retrievePaymentMethodUseCase.execute(RetrievePaymentMethodsUseCaseInput)
        when (result) {
            is UseCaseResult.Failure -> renderError(result.error)
            is UseCaseResult.Success -> {
                val paymentMethods = result.value.paymentMethods
                when {
                    // An empty list renders the Empty state rather than an empty PaymentMethods
                    // model.
                    paymentMethods.isEmpty() -> view?.render(PaymentMethodsUiModel.Empty)
                    else -> view?.render(PaymentMethodsUiModel.PaymentMethods(paymentMethods))
                }
            }
        }
    }

    fun renderError(model: ErrorModel): Unit? {
        return view?.render(PaymentMethodsUiModel.Error(model))
    }
}
