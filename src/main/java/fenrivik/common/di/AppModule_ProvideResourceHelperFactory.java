/*
 * Supplies a ResourceHelper to Dagger by passing a Context from its provider to
 * AppModule.provideResourceHelper. The static provideResourceHelper takes the Context directly,
 * and in both paths a null result throws in checkNotNull.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.helpers.ResourceHelper;

import javax.inject.Provider;

public final class AppModule_ProvideResourceHelperFactory implements Factory<ResourceHelper> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvideResourceHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    // The Context provider is read on every get, and no helper is kept between calls.
    return provideResourceHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideResourceHelperFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideResourceHelperFactory(module, contextProvider);
  }

  public static ResourceHelper provideResourceHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideResourceHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
