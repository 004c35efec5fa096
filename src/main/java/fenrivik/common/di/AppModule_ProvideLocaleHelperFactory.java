/*
 * Supplies a LocaleHelper to Dagger by handing a Context to AppModule.provideLocaleHelper. The
 * Context comes from the provider passed to create, so this factory depends on whichever binding
 * supplies Context. A null helper throws in checkNotNull.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.helpers.LocaleHelper;

import javax.inject.Provider;

public final class AppModule_ProvideLocaleHelperFactory implements Factory<LocaleHelper> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvideLocaleHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleHelper get() {
    // The provider is asked on every get, before the module is called, and nothing is kept between
    // calls.
    return provideLocaleHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideLocaleHelperFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideLocaleHelperFactory(module, contextProvider);
  }

  public static LocaleHelper provideLocaleHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLocaleHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
