/*
 * Produces the token-retrieval UseCase from RetrievePaymentApiTokensUseCaseInput to
 * RetrievePaymentApiTokensUseCaseOutput. It does so by giving the module's
 * provideRetrievePaymentTokensUseCase an ApiClient, Tracker and ErrorModelMapper from providers.
 * In the component all three providers are adapters over the application component, and this
 * factory is memoized. The use case is therefore built once, when the GooglePayManager is first
 * built, and then shared.
 */
package fenrivik.feature.payment.google.pay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class PaymentGooglePayModule_ProvideRetrievePaymentTokensUseCaseFactory
    implements Factory<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> {
  public final PaymentGooglePayModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public PaymentGooglePayModule_ProvideRetrievePaymentTokensUseCaseFactory(
      PaymentGooglePayModule module,
      Provider<ApiClient> apiProvider,
      Provider<Tracker> trackerProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Each call fetches fresh values from the three providers, in the order api, tracker, error
   * mapper, and builds a new use case; any caching lives outside this class.
   */
  @Override
  public UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> get() {
    return provideRetrievePaymentTokensUseCase(
        module, apiProvider.get(), trackerProvider.get(), errorMapperProvider.get());
  }

  public static PaymentGooglePayModule_ProvideRetrievePaymentTokensUseCaseFactory create(
      PaymentGooglePayModule module,
      Provider<ApiClient> apiProvider,
      Provider<Tracker> trackerProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    return new PaymentGooglePayModule_ProvideRetrievePaymentTokensUseCaseFactory(
        module, apiProvider, trackerProvider, errorMapperProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so a null use
   * case never reaches the manager factory.
   */
  public static UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> provideRetrievePaymentTokensUseCase(
      PaymentGooglePayModule instance, ApiClient api, Tracker tracker, ErrorModelMapper errorMapper) {
    return Preconditions.checkNotNull(
        instance.provideRetrievePaymentTokensUseCase(api, tracker, errorMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
