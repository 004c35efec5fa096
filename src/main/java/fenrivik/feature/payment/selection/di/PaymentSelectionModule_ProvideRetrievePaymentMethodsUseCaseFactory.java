/*
 * Turns the module's retrieve-payment-methods use case method into a Factory. It keeps the module
 * plus providers for the API client, user preferences and remote config. Each get() resolves those
 * three providers and hands them to the static provideRetrievePaymentMethodsUseCase, which calls
 * the module and throws if the result is null. Caching is left to the DoubleCheck wrapper the
 * component puts around this factory.
 */
package fenrivik.feature.payment.selection.di;

import fenrivik.repository.user.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.common.usecase.UseCaseResult;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseOutput;
import fenrivik.remoteconfig.RemoteConfig;

import javax.inject.Provider;

public final class PaymentSelectionModule_ProvideRetrievePaymentMethodsUseCaseFactory implements Factory<UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>> {
  public final PaymentSelectionModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<UserPreferences> preferencesProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Only stores the references; none of the providers are called until get().
   */
  public PaymentSelectionModule_ProvideRetrievePaymentMethodsUseCaseFactory(final PaymentSelectionModule module, final Provider<ApiClient> apiProvider,
      final Provider<UserPreferences> preferencesProvider, final Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput> get() {
    // Each call resolves all three providers again. In the component they are uncached wrappers,
    // so the application component is asked again every time get() runs.
    return provideRetrievePaymentMethodsUseCase(module, apiProvider.get(), preferencesProvider.get(), remoteConfigProvider.get());
  }

  public static PaymentSelectionModule_ProvideRetrievePaymentMethodsUseCaseFactory create(final PaymentSelectionModule module,
      final Provider<ApiClient> apiProvider, final Provider<UserPreferences> preferencesProvider,
      final Provider<RemoteConfig> remoteConfigProvider) {
    return new PaymentSelectionModule_ProvideRetrievePaymentMethodsUseCaseFactory(module, apiProvider, preferencesProvider, remoteConfigProvider);
  }

  /**
   * Callable with ready objects. The null check means a module returning null fails here with
   * NullPointerException rather than being handed on to the presenter factory.
   */
  public static UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput> provideRetrievePaymentMethodsUseCase(
      final PaymentSelectionModule instance, final ApiClient api, final UserPreferences userPreferences, final RemoteConfig remoteConfig) {
    UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput> result = instance.provideRetrievePaymentMethodsUseCase(api, userPreferences, remoteConfig);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
