/*
 * Supplies a CurrencyRepository that RepositoryModule builds from a Context and the RemoteConfig.
 * get resolves the Context, then the remote config, and passes both to the static
 * provideCurrencyRepository. That helper rejects a null result with NullPointerException. Each get
 * repeats the resolution and the module call, because no instance is stored.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.currency.CurrencyRepository;

import javax.inject.Provider;

/**
 * Its CurrencyRepository output is the type the bookmark repository factory takes as a dependency.
 */
public final class RepositoryModule_ProvideCurrencyRepositoryFactory implements Factory<CurrencyRepository> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public RepositoryModule_ProvideCurrencyRepositoryFactory(RepositoryModule module,
                                                           Provider<Context> contextProvider,
                                                           Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public CurrencyRepository get() {
    return provideCurrencyRepository(module, contextProvider.get(), remoteConfigProvider.get());
  }

  public static RepositoryModule_ProvideCurrencyRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvideCurrencyRepositoryFactory(module, contextProvider, remoteConfigProvider);
  }

  /**
   * Static form that takes resolved instances instead of providers.
   */
  public static CurrencyRepository provideCurrencyRepository(RepositoryModule instance,
      Context context, RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(instance.provideCurrencyRepository(context, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
