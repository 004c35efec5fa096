/*
 * Supplies Picasso to Dagger from AppModule.providePicasso, which takes an ApiConfig and an OkHttp
 * Cache. Both come from the providers given to create, and a null Picasso throws in checkNotNull.
 */
package fenrivik.common.di;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiConfig;

import javax.inject.Provider;

import okhttp3.Cache;

public final class AppModule_ProvidePicassoFactory implements Factory<Picasso> {
  public final AppModule module;

  public final Provider<ApiConfig> clientConfigProvider;

  public final Provider<Cache> cacheProvider;

  public AppModule_ProvidePicassoFactory(AppModule module, Provider<ApiConfig> clientConfigProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.clientConfigProvider = clientConfigProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Picasso get() {
    // Each get asks the config provider, then the cache provider, then the module. No Picasso is
    // kept here, so repeated calls ask all three again.
    return providePicasso(module, clientConfigProvider.get(), cacheProvider.get());
  }

  public static AppModule_ProvidePicassoFactory create(AppModule module, Provider<ApiConfig> clientConfigProvider, Provider<Cache> cacheProvider) {
    return new AppModule_ProvidePicassoFactory(module, clientConfigProvider, cacheProvider);
  }

  public static Picasso providePicasso(AppModule instance, ApiConfig clientConfig, Cache cache) {
    return Preconditions.checkNotNull(instance.providePicasso(clientConfig, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
