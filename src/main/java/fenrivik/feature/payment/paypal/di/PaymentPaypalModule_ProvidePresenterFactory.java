/*
 * Turns PaymentPaypalModule.providePresenter into a Factory: get() pulls a SessionState and a
 * retrieve-payment-tokens use case from their providers and hands them, with the stored module, to
 * the static providePresenter. That static method can also be called directly with ready instances
 * and throws NullPointerException when the module returns null. Nothing is cached here, so every
 * get() resolves both providers and calls the module again; wiring that wants a single presenter
 * wraps this factory in DoubleCheck.
 */
package fenrivik.feature.payment.paypal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.paypal.presentation.PaymentPaypalUiEvent;
import fenrivik.feature.payment.paypal.presentation.PaymentPaypalUiModel;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class PaymentPaypalModule_ProvidePresenterFactory implements Factory<Presenter<PaymentPaypalUiEvent, PaymentPaypalUiModel>> {
  public final PaymentPaypalModule module;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentApiTokensProvider;

  public PaymentPaypalModule_ProvidePresenterFactory(PaymentPaypalModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentApiTokensProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
    this.retrievePaymentApiTokensProvider = retrievePaymentApiTokensProvider;
  }

  @Override
  public Presenter<PaymentPaypalUiEvent, PaymentPaypalUiModel> get() {
    // SessionState is resolved before the use case, and if either provider throws, the module is
    // never called.
    return providePresenter(module, sessionStateProvider.get(), retrievePaymentApiTokensProvider.get());
  }

  public static PaymentPaypalModule_ProvidePresenterFactory create(PaymentPaypalModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentApiTokensProvider) {
    // Stores the given providers without resolving them, so no dependency is touched until get()
    // runs.
    return new PaymentPaypalModule_ProvidePresenterFactory(module, sessionStateProvider, retrievePaymentApiTokensProvider);
  }

  public static Presenter<PaymentPaypalUiEvent, PaymentPaypalUiModel> providePresenter(PaymentPaypalModule instance,
      SessionState sessionState, UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> retrievePaymentApiTokensUseCase) {
    // The message names the @Provides contract, so a null points at
    // PaymentPaypalModule.providePresenter rather than at this factory.
    return Preconditions.checkNotNull(instance.providePresenter(sessionState, retrievePaymentApiTokensUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
