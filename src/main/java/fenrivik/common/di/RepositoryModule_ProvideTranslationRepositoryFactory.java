/*
 * Supplies a TranslationsRepository to the Dagger graph by passing a Context and an ApiConfig to
 * RepositoryModule.provideTranslationRepository. Both providers are read on every get(), and the
 * result is not cached, so each call reaches the module again.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiConfig;
import fenrivik.repository.translations.TranslationsRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTranslationRepositoryFactory implements Factory<TranslationsRepository> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ApiConfig> clientConfigProvider;

  public RepositoryModule_ProvideTranslationRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<ApiConfig> clientConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientConfigProvider = clientConfigProvider;
  }

  @Override
  public TranslationsRepository get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // ApiConfig provider on every call.
    return provideTranslationRepository(module, contextProvider.get(), clientConfigProvider.get());
  }

  public static RepositoryModule_ProvideTranslationRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider,
      Provider<ApiConfig> clientConfigProvider) {
    return new RepositoryModule_ProvideTranslationRepositoryFactory(module, contextProvider, clientConfigProvider);
  }

  public static TranslationsRepository provideTranslationRepository(RepositoryModule instance,
      Context context, ApiConfig apiConfig) {
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // null result.
    return Preconditions.checkNotNull(instance.provideTranslationRepository(context, apiConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
