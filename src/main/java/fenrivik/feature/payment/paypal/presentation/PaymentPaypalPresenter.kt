/*
 * Drives the PayPal payment screen. On a token request it fetches a Braintree token through the
 * use case and renders it. On a Braintree result it either saves the PayPal method in the session
 * and goes back, or just goes back. Work runs in a main-thread coroutine scope that is created in
 * onAttach and cancelled in onDetach. NeedToken must therefore arrive only after onAttach, because
 * the lateinit scope is unset before then.
 */
package fenrivik.feature.payment.paypal.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput
import fenrivik.model.PaymentMethodModel
import fenrivik.repository.state.SessionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PaymentPaypalPresenter(
  private val sessionState: SessionState,
  private val retrievePaymentTokensUseCase: UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>
) : PresenterBase<PaymentPaypalUiEvent, PaymentPaypalUiModel>() {

  private lateinit var scope: CoroutineScope

  override fun onAttach(view: View<PaymentPaypalUiModel>) {
    super.onAttach(view)
    scope = CoroutineScope(Dispatchers.Main)
  }

  override fun onDetach() {
    // Cancelling before detaching stops a pending token request from rendering or routing once the
    // view is gone.
    scope.cancel()
    super.onDetach()
  }
  
  override fun onUiEvent(event: PaymentPaypalUiEvent) {
    when (event) {
      is PaymentPaypalUiEvent.BraintreeSuccess -> {
        // The Braintree nonce is stored as the token and the description as the username.
        sessionState.paymentMethod = PaymentMethodModel.SessionPaypal(
            token = event.nonce,
            username = event.description
        )
        view?.route(Route.NavigationBack)
      }
      is PaymentPaypalUiEvent.BraintreeError -> view?.route(Route.NavigationBack)
      is PaymentPaypalUiEvent.BraintreeCancelled -> view?.route(Route.NavigationBack)
      is PaymentPaypalUiEvent.NeedToken -> retrieveTokens()
    }
  }

  private fun retrieveTokens() {
    scope.launch {
      // On success, renders the returned token as a Braintree model; on failure, routes with
      // PaymentError carrying the use case's error. Both calls use view?., so nothing happens when
      // no view is attached.
      when (val result = retrievePaymentTokensUseCase.execute(RetrievePaymentApiTokensUseCaseInput.Braintree)) {
        is UseCaseResult.Success -> view?.render(PaymentPaypalUiModel.Braintree((result.value).token))
        is UseCaseResult.Failure -> view?.route(Route.PaymentError(result.error))
      }
    }
  }
}
