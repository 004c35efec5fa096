/*
 * Supplies the PayPal screen's dependencies to Dagger. The token-retrieval use case is built from
 * the API client, tracker and error mapper. The presenter provider then receives that use case
 * together with the session state. Neither method has a scope annotation, so every request builds
 * a new instance.
 */
package fenrivik.feature.payment.paypal.di

import dagger.Module
import dagger.Provides
import fenrivik.api.ApiClient
import fenrivik.common.presentation.Presenter
import fenrivik.common.usecase.UseCase
import fenrivik.feature.payment.paypal.presentation.PaymentPaypalPresenter
import fenrivik.feature.payment.paypal.presentation.PaymentPaypalUiEvent
import fenrivik.feature.payment.paypal.presentation.PaymentPaypalUiModel
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCase
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker

@Module
class PaymentPaypalModule {

  @Provides
  fun provideRetrievePaymentTokensUseCase(
    api: ApiClient,
    tracker: Tracker,
    errorMapper: ErrorModelMapper
  ): UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> {
    // Returned as the generic UseCase interface so that the presenter provider's parameter of the
    // same type is satisfied by this method.
    return RetrievePaymentApiTokensUseCase(
      api = api,
      tracker = tracker,
      errorMapper = errorMapper
    )
  }

  @Provides
  fun providePresenter(
      sessionState: SessionState,
      retrievePaymentApiTokens: UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>
  ): Presenter<PaymentPaypalUiEvent, PaymentPaypalUiModel> {
    return PaymentPaypalPresenter(
        sessionState,
        retrievePaymentApiTokens
    )
  }
}
