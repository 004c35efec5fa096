/*
 * Supplies the use case that retrieves payment API tokens, which AddCreditCardModule builds from
 * an ApiClient, a Tracker and an ErrorModelMapper. Providers for all three are stored at
 * construction and resolved only inside get(). get() forwards them to the static
 * provideRetrievePaymentApiTokensUseCase, which calls the module and throws NullPointerException
 * on a null result. The produced type is the one the add-credit-card use case factory takes as its
 * token dependency.
 */
package fenrivik.feature.payment.creditcard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class AddCreditCardModule_ProvideRetrievePaymentApiTokensUseCaseFactory implements Factory<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> {
  public final AddCreditCardModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public AddCreditCardModule_ProvideRetrievePaymentApiTokensUseCaseFactory(
      AddCreditCardModule module, Provider<ApiClient> apiProvider,
      Provider<Tracker> trackerProvider, Provider<ErrorModelMapper> errorMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> get() {
    // The API client is resolved first, then the tracker, then the error mapper. Each call runs
    // the module method again, since nothing is stored.
    return provideRetrievePaymentApiTokensUseCase(module, apiProvider.get(), trackerProvider.get(), errorMapperProvider.get());
  }

  public static AddCreditCardModule_ProvideRetrievePaymentApiTokensUseCaseFactory create(
      AddCreditCardModule module, Provider<ApiClient> apiProvider,
      Provider<Tracker> trackerProvider, Provider<ErrorModelMapper> errorMapperProvider) {
    return new AddCreditCardModule_ProvideRetrievePaymentApiTokensUseCaseFactory(module, apiProvider, trackerProvider, errorMapperProvider);
  }

  /**
   * Static entry point that needs no factory instance, for callers that already hold the three
   * dependencies.
   */
  public static UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> provideRetrievePaymentApiTokensUseCase(
      AddCreditCardModule instance, ApiClient api, Tracker tracker, ErrorModelMapper errorMapper) {
    UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> provided = instance.provideRetrievePaymentApiTokensUseCase(api, tracker, errorMapper);
    // A null from the module throws NullPointerException with this message here, before the use
    // case can be handed on.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
