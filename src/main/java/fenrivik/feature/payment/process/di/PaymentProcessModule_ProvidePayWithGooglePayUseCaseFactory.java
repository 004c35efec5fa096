/*
 * Supplies the Google Pay payment use case to dependency injection. The factory holds the module
 * plus four providers, three for the use cases the payment is built from (authorizing, retrieving
 * API tokens, confirming) and one for SessionState, and on each get() resolves all four and passes
 * them to the module's providePayWithGooglePayUseCase. The static create and provide methods
 * mirror the constructor and that call for callers that hold providers or ready instances, and a
 * null from the module is turned into a NullPointerException.
 */
package fenrivik.feature.payment.process.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.AuthPaymentUseCaseInput;
import fenrivik.feature.payment.usecase.AuthPaymentUseCaseOutput;
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseInput;
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseOutput;
import fenrivik.feature.payment.usecase.PayWithGooglePayUseCaseInput;
import fenrivik.feature.payment.usecase.PayWithGooglePayUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class PaymentProcessModule_ProvidePayWithGooglePayUseCaseFactory implements Factory<UseCase<PayWithGooglePayUseCaseInput, PayWithGooglePayUseCaseOutput>> {
  public final PaymentProcessModule module;

  /**
   * Each provider is stored unresolved, so the dependency is only obtained when get() runs, not
   * when this factory is built.
   */
  public final Provider<UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>> authorizePaymentUseCaseProvider;

  public final Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentTokensProvider;

  public final Provider<UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>> confirmPaymentUseCaseProvider;

  public final Provider<SessionState> sessionStateProvider;

  public PaymentProcessModule_ProvidePayWithGooglePayUseCaseFactory(PaymentProcessModule module,
      Provider<UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>> authorizePaymentUseCaseProvider,
      Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentTokensProvider,
      Provider<UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>> confirmPaymentUseCaseProvider,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.authorizePaymentUseCaseProvider = authorizePaymentUseCaseProvider;
    this.retrievePaymentTokensProvider = retrievePaymentTokensProvider;
    this.confirmPaymentUseCaseProvider = confirmPaymentUseCaseProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public UseCase<PayWithGooglePayUseCaseInput, PayWithGooglePayUseCaseOutput> get() {
    // All four providers are queried in argument order (authorize, tokens, confirm, then session)
    // before the module method runs; if any of them throws, the module is never called. Each call
    // repeats this, so any sharing of instances depends on how the providers themselves are bound.
    return providePayWithGooglePayUseCase(module, authorizePaymentUseCaseProvider.get(), retrievePaymentTokensProvider.get(), confirmPaymentUseCaseProvider.get(), sessionStateProvider.get());
  }

  /**
   * Static equivalent of the constructor; it passes the arguments through unchanged, so a null
   * provider only surfaces as an exception when get() dereferences it.
   */
  public static PaymentProcessModule_ProvidePayWithGooglePayUseCaseFactory create(
      PaymentProcessModule module,
      Provider<UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>> authorizePaymentUseCaseProvider,
      Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentTokensProvider,
      Provider<UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>> confirmPaymentUseCaseProvider,
      Provider<SessionState> sessionStateProvider) {
    return new PaymentProcessModule_ProvidePayWithGooglePayUseCaseFactory(module, authorizePaymentUseCaseProvider, retrievePaymentTokensProvider, confirmPaymentUseCaseProvider, sessionStateProvider);
  }

  public static UseCase<PayWithGooglePayUseCaseInput, PayWithGooglePayUseCaseOutput> providePayWithGooglePayUseCase(
      PaymentProcessModule instance,
      UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput> authorizePaymentUseCase,
      UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> retrievePaymentTokensUseCase,
      UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput> confirmPaymentUseCase,
      SessionState sessionState) {
    // The null check turns a null from the module into a NullPointerException with this message
    // instead of handing null on to whatever requested the use case.
    return Preconditions.checkNotNull(instance.providePayWithGooglePayUseCase(authorizePaymentUseCase, retrievePaymentTokensUseCase, confirmPaymentUseCase, sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
