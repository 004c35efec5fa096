/*
 * Supplies an ApiLogger from NetworkModule.provideApiLogger, which needs no dependencies. get
 * calls the static helper each time and keeps no instance.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiLogger;

public final class NetworkModule_ProvideApiLoggerFactory implements Factory<ApiLogger> {
  public final NetworkModule module;

  public NetworkModule_ProvideApiLoggerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApiLogger get() {
    return provideApiLogger(module);
  }

  public static NetworkModule_ProvideApiLoggerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideApiLoggerFactory(module);
  }

  public static ApiLogger provideApiLogger(NetworkModule instance) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApiLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
