/*
 * Supplies an ApiClient by handing an ApiConfig and an ApiLogger to
 * NetworkModule.provideApiClient. get resolves the config before the logger, then delegates to the
 * static helper. That helper throws NullPointerException when the module returns null.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.api.ApiConfig;
import fenrivik.api.ApiLogger;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiClientFactory implements Factory<ApiClient> {
  public final NetworkModule module;

  public final Provider<ApiConfig> configProvider;

  public final Provider<ApiLogger> apiLoggerProvider;

  public NetworkModule_ProvideApiClientFactory(NetworkModule module,
                                               Provider<ApiConfig> configProvider,
                                               Provider<ApiLogger> apiLoggerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.apiLoggerProvider = apiLoggerProvider;
  }

  @Override
  public ApiClient get() {
    // No client is kept here, so each get resolves both providers again and calls the module
    // again.
    return provideApiClient(module, configProvider.get(), apiLoggerProvider.get());
  }

  public static NetworkModule_ProvideApiClientFactory create(NetworkModule module,
      Provider<ApiConfig> configProvider, Provider<ApiLogger> apiLoggerProvider) {
    return new NetworkModule_ProvideApiClientFactory(module, configProvider, apiLoggerProvider);
  }

  /**
   * Static form for callers that already hold the config and the logger.
   */
  public static ApiClient provideApiClient(NetworkModule instance, ApiConfig config,
      ApiLogger apiLogger) {
    return Preconditions.checkNotNull(instance.provideApiClient(config, apiLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
