/*
 * Supplies a BookmarkRepository that RepositoryModule builds from a Context and a
 * CurrencyRepository. get resolves the Context first and the currency repository second, then
 * hands both to the static provideBookmarkRepository. That helper throws NullPointerException on a
 * null result. Nothing is cached, so each get resolves both providers and runs the module method
 * again.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.repository.bookmark.BookmarkRepository;
import fenrivik.repository.currency.CurrencyRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBookmarkRepositoryFactory implements Factory<BookmarkRepository> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public RepositoryModule_ProvideBookmarkRepositoryFactory(RepositoryModule module,
                                                           Provider<Context> contextProvider,
                                                           Provider<CurrencyRepository> currencyRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  @Override
  public BookmarkRepository get() {
    // If resolving the Context throws, the currency repository provider is never called and the
    // module is not reached.
    return provideBookmarkRepository(module, contextProvider.get(), currencyRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideBookmarkRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<CurrencyRepository> currencyRepositoryProvider) {
    return new RepositoryModule_ProvideBookmarkRepositoryFactory(module, contextProvider, currencyRepositoryProvider);
  }

  /**
   * Direct entry point for callers that already hold both dependencies, skipping the stored
   * providers.
   */
  public static BookmarkRepository provideBookmarkRepository(RepositoryModule instance,
      Context context, CurrencyRepository currencyRepository) {
    return Preconditions.checkNotNull(instance.provideBookmarkRepository(context, currencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
