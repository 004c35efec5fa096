/*
 * Supplies the use case that retrieves payment API tokens as a Dagger Factory, built by
 * PaymentProcessModule from an ApiClient, a Tracker and an ErrorModelMapper. The stored providers
 * are resolved only in get(), in the order api, tracker, error mapper. The static method forwards
 * them to the module and throws a NullPointerException if the module returns null.
 */
package fenrivik.feature.payment.process.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class PaymentProcessModule_ProvideRetrievePaymentTokensUseCaseFactory implements Factory<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> {
  public final PaymentProcessModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  /**
   * Only stores references; no provider is called here, so a null one goes unnoticed until get().
   */
  public PaymentProcessModule_ProvideRetrievePaymentTokensUseCaseFactory(
      PaymentProcessModule module, Provider<ApiClient> apiProvider, Provider<Tracker> trackerProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> get() {
    // Each call resolves all three providers again before delegating, so every get() goes through
    // the module method once.
    return provideRetrievePaymentTokensUseCase(
        module, apiProvider.get(), trackerProvider.get(), errorMapperProvider.get());
  }

  public static PaymentProcessModule_ProvideRetrievePaymentTokensUseCaseFactory create(
      PaymentProcessModule module, Provider<ApiClient> apiProvider, Provider<Tracker> trackerProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    return new PaymentProcessModule_ProvideRetrievePaymentTokensUseCaseFactory(
        module, apiProvider, trackerProvider, errorMapperProvider);
  }

  public static UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> provideRetrievePaymentTokensUseCase(
      PaymentProcessModule instance, ApiClient api, Tracker tracker, ErrorModelMapper errorMapper) {
    // The null check turns a null use case from the module into an immediate NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideRetrievePaymentTokensUseCase(api, tracker, errorMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
