/*
 * Supplies an ApiConfig that NetworkModule assembles from user preferences, an ApiConfigProvider
 * and the remote config. The factory stores the module and three providers. get resolves them in
 * that order and passes the instances to the static provideApiConfig, which throws
 * NullPointerException on a null result. The factory caches nothing, so each get call runs all
 * three providers and the module method again.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiConfig;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.debugmanager.ApiConfigProvider;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiConfigFactory implements Factory<ApiConfig> {
  public final NetworkModule module;

  public final Provider<UserPreferences> preferencesProvider;

  /**
   * Holds a Provider whose value is an ApiConfigProvider; get passes that value as the module
   * method's second argument.
   */
  public final Provider<ApiConfigProvider> apiConfigProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public NetworkModule_ProvideApiConfigFactory(NetworkModule module,
                                               Provider<UserPreferences> preferencesProvider,
                                               Provider<ApiConfigProvider> apiConfigProvider,
                                               Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ApiConfig get() {
    // If any provider throws, the later providers and the module method are skipped.
    return provideApiConfig(module, preferencesProvider.get(), apiConfigProvider.get(), remoteConfigProvider.get());
  }

  public static NetworkModule_ProvideApiConfigFactory create(NetworkModule module,
      Provider<UserPreferences> preferencesProvider,
      Provider<ApiConfigProvider> apiConfigProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new NetworkModule_ProvideApiConfigFactory(module, preferencesProvider, apiConfigProvider, remoteConfigProvider);
  }

  public static ApiConfig provideApiConfig(NetworkModule instance,
      UserPreferences preferences, ApiConfigProvider apiConfigProvider,
      RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(instance.provideApiConfig(preferences, apiConfigProvider, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
