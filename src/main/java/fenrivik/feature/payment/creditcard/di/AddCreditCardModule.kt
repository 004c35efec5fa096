/*
 * Wires the add-card feature by hand, with each provider building one object from the ones passed
 * in. The providers chain: a Stripe factory feeds the Stripe token use case, and that use case
 * joins the API token use case and the ApiClient to form the add-card use case that the presenter
 * receives. Callers must build the graph in that order, since each provider takes earlier results
 * as arguments. Nothing here is cached, so every call returns a new instance.
 */
package fenrivik.feature.payment.creditcard.di

import android.content.Context
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import fenrivik.api.ApiClient
import fenrivik.common.presentation.Presenter
import fenrivik.common.usecase.UseCase
import fenrivik.feature.payment.creditcard.presentation.AddCreditCardPresenter
import fenrivik.feature.payment.creditcard.presentation.AddCreditCardUiEvent
import fenrivik.feature.payment.creditcard.presentation.AddCreditCardUiModel
import fenrivik.feature.payment.usecase.AddCreditCardUseCase
import fenrivik.feature.payment.usecase.AddCreditCardUseCaseInput
import fenrivik.feature.payment.usecase.AddCreditCardUseCaseOutput
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCase
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCase
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenInput
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenOutput
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenUseCase
import fenrivik.feature.payment.usecase.StripeFactory
import fenrivik.feature.payment.usecase.StripeFactoryImpl
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker

class AddCreditCardModule {

  fun provideStripeFactory(context: Context): StripeFactory =
    StripeFactoryImpl(context)

  /**
   * The publishable key is read from the PaymentConfiguration held for this context, so that
   * configuration has to be set before this is called.
   */
  fun provideStripe(context: Context): Stripe =
    Stripe(context, PaymentConfiguration.getInstance(context).publishableKey)

  fun provideRetrievePaymentApiTokensUseCase(
    api: ApiClient,
    tracker: Tracker,
    errorMapper: ErrorModelMapper
  ): UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> =
    RetrievePaymentApiTokensUseCase(
      api,
      tracker,
      errorMapper
    )

  /**
   * Parameter order differs from the constructor's: the factory goes first there, then the
   * tracker.
   */
  fun provideRetrieveStripePaymentTokenUseCase(
    tracker: Tracker,
    stripeFactory: StripeFactory
  ): UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput> =
    RetrieveStripePaymentTokenUseCase(
      stripeFactory,
      tracker
    )

  /**
   * Combines the two token use cases with the ApiClient; the presenter only sees the resulting
   * UseCase interface.
   */
  fun provideAddCreditCardUseCase(
    apiClient: ApiClient,
    retrievePaymentApiTokensUseCase: UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>,
    retrieveStripePaymentTokenUseCase: UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>
  ): UseCase<AddCreditCardUseCaseInput, AddCreditCardUseCaseOutput> =
    AddCreditCardUseCase(
      apiClient,
      retrievePaymentApiTokensUseCase,
      retrieveStripePaymentTokenUseCase
    )

  /**
   * The retrieve-payment-methods argument is typed as the concrete class but handed to a presenter
   * that expects the generic UseCase interface, so that class must implement it.
   */
  fun providePresenter(
    userPreferences: UserPreferences,
    sessionState: SessionState,
    addCreditCardUseCase: UseCase<AddCreditCardUseCaseInput, AddCreditCardUseCaseOutput>,
    retrievePaymentMethodsUseCase: RetrievePaymentMethodsUseCase,
    tracker: Tracker
  ): Presenter<AddCreditCardUiEvent, AddCreditCardUiModel> =
    AddCreditCardPresenter(userPreferences, sessionState, addCreditCardUseCase, retrievePaymentMethodsUseCase, tracker)
}
