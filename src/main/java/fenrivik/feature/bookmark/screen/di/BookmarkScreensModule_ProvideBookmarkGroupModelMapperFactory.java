/*
 * Supplies a BookmarkGroupModelMapper to Dagger by asking BookmarkScreensModule to build one from
 * a CurrencyRepository. The repository provider is read on every get() call, and the module's
 * result is checked for null before it is returned.
 */
package fenrivik.feature.bookmark.screen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModelMapper;
import fenrivik.repository.currency.CurrencyRepository;

import javax.inject.Provider;

public final class BookmarkScreensModule_ProvideBookmarkGroupModelMapperFactory implements Factory<BookmarkGroupModelMapper> {
  public final BookmarkScreensModule module;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public BookmarkScreensModule_ProvideBookmarkGroupModelMapperFactory(BookmarkScreensModule module,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    this.module = module;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  /**
   * Builds a new mapper on each call, since nothing is cached here. The repository is fetched from
   * its provider first, then passed to the static provide method.
   */
  @Override
  public BookmarkGroupModelMapper get() {
    return provideBookmarkGroupModelMapper(module, currencyRepositoryProvider.get());
  }

  public static BookmarkScreensModule_ProvideBookmarkGroupModelMapperFactory create(
      BookmarkScreensModule module, Provider<CurrencyRepository> currencyRepositoryProvider) {
    return new BookmarkScreensModule_ProvideBookmarkGroupModelMapperFactory(module, currencyRepositoryProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static BookmarkGroupModelMapper provideBookmarkGroupModelMapper(
      BookmarkScreensModule instance, CurrencyRepository currencyRepository) {
    return Preconditions.checkNotNull(instance.provideBookmarkGroupModelMapper(currencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
