/*
 * Supplies the use case for paying with a session credit card to dependency injection. It differs
 * from the stored-card and Google Pay factories beside it only in also carrying a provider for the
 * Stripe token use case, so the module receives four use cases and SessionState. get() resolves
 * all five providers in the order of the constructor parameters and forwards them with the held
 * module to providePayWithSessionCreditCardUseCase, and a null return becomes a
 * NullPointerException. create and the static provide method offer the same construction and call
 * without an instance.
 */
package fenrivik.feature.payment.process.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.AuthPaymentUseCaseInput;
import fenrivik.feature.payment.usecase.AuthPaymentUseCaseOutput;
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseInput;
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseOutput;
import fenrivik.feature.payment.usecase.PayWithSessionCreditCardUseCaseInput;
import fenrivik.feature.payment.usecase.PayWithSessionCreditCardUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenInput;
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenOutput;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class PaymentProcessModule_ProvidePayWithSessionCreditCardUseCaseFactory implements Factory<UseCase<PayWithSessionCreditCardUseCaseInput, PayWithSessionCreditCardUseCaseOutput>> {
  /**
   * The module is held as given and used only as the receiver of the provider-method call, so
   * every use case this factory produces comes from this same module instance.
   */
  public final PaymentProcessModule module;

  public final Provider<UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>> authorizePaymentUseCaseProvider;

  public final Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentTokensProvider;

  /**
   * Of the payment factories shown, only this one takes the Stripe token provider; adding or
   * removing a dependency means changing the constructor, create, get and the static provide
   * method together, since each lists the parameters positionally.
   */
  public final Provider<UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>> retrieveStripeTokenProvider;

  public final Provider<UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>> confirmPaymentUseCaseProvider;

  public final Provider<SessionState> sessionStateProvider;

  /**
   * Stores the providers without calling them, so building this factory resolves nothing and
   * cannot fail on a missing dependency.
   */
  public PaymentProcessModule_ProvidePayWithSessionCreditCardUseCaseFactory(
      PaymentProcessModule module,
      Provider<UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>> authorizePaymentUseCaseProvider,
      Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentTokensProvider,
      Provider<UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>> retrieveStripeTokenProvider,
      Provider<UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>> confirmPaymentUseCaseProvider,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.authorizePaymentUseCaseProvider = authorizePaymentUseCaseProvider;
    this.retrievePaymentTokensProvider = retrievePaymentTokensProvider;
    this.retrieveStripeTokenProvider = retrieveStripeTokenProvider;
    this.confirmPaymentUseCaseProvider = confirmPaymentUseCaseProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public UseCase<PayWithSessionCreditCardUseCaseInput, PayWithSessionCreditCardUseCaseOutput> get() {
    // Providers are resolved left to right at every call and none of the results are kept, so two
    // calls give the module two fresh argument sets; if one provider throws, later ones and the
    // module are skipped.
    return providePayWithSessionCreditCardUseCase(module, authorizePaymentUseCaseProvider.get(), retrievePaymentTokensProvider.get(), retrieveStripeTokenProvider.get(), confirmPaymentUseCaseProvider.get(), sessionStateProvider.get());
  }

  public static PaymentProcessModule_ProvidePayWithSessionCreditCardUseCaseFactory create(
      PaymentProcessModule module,
      Provider<UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>> authorizePaymentUseCaseProvider,
      Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentTokensProvider,
      Provider<UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>> retrieveStripeTokenProvider,
      Provider<UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>> confirmPaymentUseCaseProvider,
      Provider<SessionState> sessionStateProvider) {
    return new PaymentProcessModule_ProvidePayWithSessionCreditCardUseCaseFactory(module, authorizePaymentUseCaseProvider, retrievePaymentTokensProvider, retrieveStripeTokenProvider, confirmPaymentUseCaseProvider, sessionStateProvider);
  }

  public static UseCase<PayWithSessionCreditCardUseCaseInput, PayWithSessionCreditCardUseCaseOutput> providePayWithSessionCreditCardUseCase(
      PaymentProcessModule instance,
      UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput> authorizePaymentUseCase,
      UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> retrievePaymentTokensUseCase,
      UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput> retrieveStripeTokenUseCase,
      UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput> confirmPaymentUseCase,
      SessionState sessionState) {
    // A null from the module fails here with a NullPointerException carrying this message, so
    // injected fields never receive null.
    return Preconditions.checkNotNull(instance.providePayWithSessionCreditCardUseCase(authorizePaymentUseCase, retrievePaymentTokensUseCase, retrieveStripeTokenUseCase, confirmPaymentUseCase, sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
