/*
 * Builds RetrievePaymentMethodsUseCase instances for Dagger from three providers: the API client,
 * remote config and user preferences. get resolves all three and hands them to newInstance, which
 * passes them to the constructor in that same order.
 */
package fenrivik.feature.payment.usecase;

import dagger.internal.Factory;

import fenrivik.api.ApiClient;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class RetrievePaymentMethodsUseCase_Factory
    implements Factory<RetrievePaymentMethodsUseCase> {
  public final Provider<ApiClient> apiProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public final Provider<UserPreferences> preferencesProvider;

  public RetrievePaymentMethodsUseCase_Factory(
      Provider<ApiClient> apiProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RetrievePaymentMethodsUseCase get() {
    // Providers are resolved in argument order on every call, so each get yields a new use case
    // built from whatever the providers return at that moment.
    return newInstance(apiProvider.get(), remoteConfigProvider.get(), preferencesProvider.get());
  }

  public static RetrievePaymentMethodsUseCase_Factory create(
      Provider<ApiClient> apiProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new RetrievePaymentMethodsUseCase_Factory(
        apiProvider, remoteConfigProvider, preferencesProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a use case without going through
   * the providers.
   */
  public static RetrievePaymentMethodsUseCase newInstance(
      ApiClient api, RemoteConfig remoteConfig, UserPreferences preferences) {
    return new RetrievePaymentMethodsUseCase(api, remoteConfig, preferences);
  }
}
