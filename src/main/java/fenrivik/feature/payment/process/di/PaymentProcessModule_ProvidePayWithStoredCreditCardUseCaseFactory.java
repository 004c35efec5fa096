/*
 * Supplies the stored-credit-card payment use case to dependency injection, built from the same
 * authorize, API-token and confirm use cases and SessionState as the Google Pay factory. The
 * constructor only stores the module and four providers; get() resolves them and calls
 * providePayWithStoredCreditCardUseCase on the module, so the use case's actual wiring lives in
 * the module. create and the static provide method expose the same steps to callers holding
 * providers or resolved instances.
 */
package fenrivik.feature.payment.process.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.AuthPaymentUseCaseInput;
import fenrivik.feature.payment.usecase.AuthPaymentUseCaseOutput;
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseInput;
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseOutput;
import fenrivik.feature.payment.usecase.PayWithStoredCreditCardUseCaseInput;
import fenrivik.feature.payment.usecase.PayWithStoredCreditCardUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class PaymentProcessModule_ProvidePayWithStoredCreditCardUseCaseFactory implements Factory<UseCase<PayWithStoredCreditCardUseCaseInput, PayWithStoredCreditCardUseCaseOutput>> {
  public final PaymentProcessModule module;

  /**
   * The three use-case providers carry distinct type arguments, so passing them in the wrong
   * position fails to compile rather than misbinding at run time.
   */
  public final Provider<UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>> authorizePaymentUseCaseProvider;

  public final Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentTokensProvider;

  public final Provider<UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>> confirmPaymentUseCaseProvider;

  /**
   * SessionState is taken through a Provider like the use cases, so it is looked up only when
   * get() runs.
   */
  public final Provider<SessionState> sessionStateProvider;

  public PaymentProcessModule_ProvidePayWithStoredCreditCardUseCaseFactory(
      PaymentProcessModule module,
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
  public UseCase<PayWithStoredCreditCardUseCaseInput, PayWithStoredCreditCardUseCaseOutput> get() {
    // Every get() call queries each provider once, in this order, and invokes the module again, so
    // the returned use case is new unless the module or the bindings behind the providers share
    // instances.
    return providePayWithStoredCreditCardUseCase(module, authorizePaymentUseCaseProvider.get(), retrievePaymentTokensProvider.get(), confirmPaymentUseCaseProvider.get(), sessionStateProvider.get());
  }

  public static PaymentProcessModule_ProvidePayWithStoredCreditCardUseCaseFactory create(
      PaymentProcessModule module,
      Provider<UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>> authorizePaymentUseCaseProvider,
      Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentTokensProvider,
      Provider<UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>> confirmPaymentUseCaseProvider,
      Provider<SessionState> sessionStateProvider) {
    // Arguments pass through unchecked; a null provider shows up only later as an exception inside
    // get().
    return new PaymentProcessModule_ProvidePayWithStoredCreditCardUseCaseFactory(module, authorizePaymentUseCaseProvider, retrievePaymentTokensProvider, confirmPaymentUseCaseProvider, sessionStateProvider);
  }

  public static UseCase<PayWithStoredCreditCardUseCaseInput, PayWithStoredCreditCardUseCaseOutput> providePayWithStoredCreditCardUseCase(
      PaymentProcessModule instance,
      UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput> authorizePaymentUseCase,
      UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> retrievePaymentTokensUseCase,
      UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput> confirmPaymentUseCase,
      SessionState sessionState) {
    // checkNotNull makes a null from the module fail immediately with a NullPointerException and
    // this message rather than later where the use case is used.
    return Preconditions.checkNotNull(instance.providePayWithStoredCreditCardUseCase(authorizePaymentUseCase, retrievePaymentTokensUseCase, confirmPaymentUseCase, sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
