/*
 * Produces the use case that loads bookmark groups, which the module builds from a
 * BookmarkRepository and a BookmarkGroupModelMapper. The mapper parameter has the type that the
 * group-mapper factory in this package supplies from a CurrencyRepository. Each get() call
 * resolves both providers, asks the module again and checks the result for null.
 */
package fenrivik.feature.bookmark.screen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModelMapper;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkGroupsUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkGroupsUseCaseOutput;
import fenrivik.repository.bookmark.BookmarkRepository;

import javax.inject.Provider;

public final class BookmarkScreensModule_ProvideGetBookmarkGroupsUseCaseFactory implements Factory<UseCase<GetBookmarkGroupsUseCaseInput, GetBookmarkGroupsUseCaseOutput>> {
  public final BookmarkScreensModule module;

  /**
   * Kept as a provider so the repository is obtained only when get() is called, not when the
   * factory is built.
   */
  public final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public final Provider<BookmarkGroupModelMapper> mapperProvider;

  public BookmarkScreensModule_ProvideGetBookmarkGroupsUseCaseFactory(BookmarkScreensModule module,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<BookmarkGroupModelMapper> mapperProvider) {
    this.module = module;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Resolves the repository, then the mapper, and returns a new use case per call.
   */
  @Override
  public UseCase<GetBookmarkGroupsUseCaseInput, GetBookmarkGroupsUseCaseOutput> get() {
    return provideGetBookmarkGroupsUseCase(module, bookmarkRepositoryProvider.get(), mapperProvider.get());
  }

  public static BookmarkScreensModule_ProvideGetBookmarkGroupsUseCaseFactory create(
      BookmarkScreensModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<BookmarkGroupModelMapper> mapperProvider) {
    return new BookmarkScreensModule_ProvideGetBookmarkGroupsUseCaseFactory(module, bookmarkRepositoryProvider, mapperProvider);
  }

  /**
   * Builds from given instances and throws NullPointerException with the message below if the
   * module returns null.
   */
  public static UseCase<GetBookmarkGroupsUseCaseInput, GetBookmarkGroupsUseCaseOutput> provideGetBookmarkGroupsUseCase(
      BookmarkScreensModule instance, BookmarkRepository bookmarkRepository,
      BookmarkGroupModelMapper mapper) {
    return Preconditions.checkNotNull(instance.provideGetBookmarkGroupsUseCase(bookmarkRepository, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
