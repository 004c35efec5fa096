/*
 * Turns PaymentPaypalModule.provideRetrievePaymentTokensUseCase into a Factory: get() resolves an
 * ApiClient, a Tracker and an ErrorModelMapper from their providers and passes them, with the
 * stored module, to the static method. The static method also serves direct calls with ready
 * instances and throws NullPointerException if the module returns null. Each get() resolves all
 * three providers and calls the module again, so a single shared use case requires wrapping in
 * DoubleCheck.
 */
package fenrivik.feature.payment.paypal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class PaymentPaypalModule_ProvideRetrievePaymentTokensUseCaseFactory implements Factory<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> {
  public final PaymentPaypalModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public PaymentPaypalModule_ProvideRetrievePaymentTokensUseCaseFactory(PaymentPaypalModule module,
      Provider<ApiClient> apiProvider,
      Provider<Tracker> trackerProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.trackerProvider = trackerProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> get() {
    // Arguments are evaluated in order api, tracker, errorMapper; a provider that throws stops the
    // call before the module runs.
    return provideRetrievePaymentTokensUseCase(module, apiProvider.get(), trackerProvider.get(), errorMapperProvider.get());
  }

  public static PaymentPaypalModule_ProvideRetrievePaymentTokensUseCaseFactory create(PaymentPaypalModule module,
      Provider<ApiClient> apiProvider,
      Provider<Tracker> trackerProvider,
      Provider<ErrorModelMapper> errorMapperProvider) {
    return new PaymentPaypalModule_ProvideRetrievePaymentTokensUseCaseFactory(module, apiProvider, trackerProvider, errorMapperProvider);
  }

  public static UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> provideRetrievePaymentTokensUseCase(PaymentPaypalModule instance,
      ApiClient api, Tracker tracker, ErrorModelMapper errorMapper) {
    // The message names the @Provides contract, so a null points at the module method rather than
    // at this factory.
    return Preconditions.checkNotNull(instance.provideRetrievePaymentTokensUseCase(api, tracker, errorMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
