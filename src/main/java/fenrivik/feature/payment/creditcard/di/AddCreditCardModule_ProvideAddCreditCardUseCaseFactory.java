/*
 * Builds the add-credit-card use case by giving AddCreditCardModule an ApiClient and two other use
 * cases, one for payment API tokens and one for a Stripe payment token. The two use-case types
 * match what the token factories in this package supply, so this factory sits above them in the
 * chain. All dependencies arrive as providers and are resolved only when get() runs, not at
 * construction. get() forwards them to the static provideAddCreditCardUseCase, which delegates to
 * the module and rejects a null return.
 */
package fenrivik.feature.payment.creditcard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.AddCreditCardUseCaseInput;
import fenrivik.feature.payment.usecase.AddCreditCardUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenInput;
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenOutput;

import javax.inject.Provider;

public final class AddCreditCardModule_ProvideAddCreditCardUseCaseFactory implements Factory<UseCase<AddCreditCardUseCaseInput, AddCreditCardUseCaseOutput>> {
  public final AddCreditCardModule module;

  public final Provider<ApiClient> apiClientProvider;

  /**
   * Typed to match the output of the RetrievePaymentApiTokens use case factory in this package.
   */
  public final Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentApiTokensUseCaseProvider;

  /**
   * Typed to match the output of the RetrieveStripePaymentToken use case factory in this package.
   */
  public final Provider<UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>> retrieveStripePaymentTokenUseCaseProvider;

  public AddCreditCardModule_ProvideAddCreditCardUseCaseFactory(AddCreditCardModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentApiTokensUseCaseProvider,
      Provider<UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>> retrieveStripePaymentTokenUseCaseProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.retrievePaymentApiTokensUseCaseProvider = retrievePaymentApiTokensUseCaseProvider;
    this.retrieveStripePaymentTokenUseCaseProvider = retrieveStripePaymentTokenUseCaseProvider;
  }

  @Override
  public UseCase<AddCreditCardUseCaseInput, AddCreditCardUseCaseOutput> get() {
    // Providers are invoked in argument order: API client, then API tokens use case, then Stripe
    // token use case. If an earlier provider throws, the later ones are never called. Nothing is
    // memoized, so each get() calls the module again.
    return provideAddCreditCardUseCase(module, apiClientProvider.get(), retrievePaymentApiTokensUseCaseProvider.get(), retrieveStripePaymentTokenUseCaseProvider.get());
  }

  public static AddCreditCardModule_ProvideAddCreditCardUseCaseFactory create(AddCreditCardModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> retrievePaymentApiTokensUseCaseProvider,
      Provider<UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>> retrieveStripePaymentTokenUseCaseProvider) {
    return new AddCreditCardModule_ProvideAddCreditCardUseCaseFactory(module, apiClientProvider, retrievePaymentApiTokensUseCaseProvider, retrieveStripePaymentTokenUseCaseProvider);
  }

  /**
   * Static so that a caller already holding all three dependencies can get the use case without
   * building providers. The module instance must not be null, or the call fails before the result
   * check is reached.
   */
  public static UseCase<AddCreditCardUseCaseInput, AddCreditCardUseCaseOutput> provideAddCreditCardUseCase(
      AddCreditCardModule instance, ApiClient apiClient,
      UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> retrievePaymentApiTokensUseCase,
      UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput> retrieveStripePaymentTokenUseCase) {
    UseCase<AddCreditCardUseCaseInput, AddCreditCardUseCaseOutput> provided = instance.provideAddCreditCardUseCase(apiClient, retrievePaymentApiTokensUseCase, retrieveStripePaymentTokenUseCase);
    // A null from the module becomes a NullPointerException carrying this message. That stops a
    // null use case from reaching consumers such as the presenter factory, whose use-case provider
    // has this same type.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
