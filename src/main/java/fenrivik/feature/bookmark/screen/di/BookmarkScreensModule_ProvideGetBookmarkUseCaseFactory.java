/*
 * Provides the use case that loads bookmarks, which the module builds from a BookmarkRepository
 * alone. Its type matches the first use case that the bookmarks presenter factory in this package
 * consumes.
 */
package fenrivik.feature.bookmark.screen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkUseCaseOutput;
import fenrivik.repository.bookmark.BookmarkRepository;

import javax.inject.Provider;

public final class BookmarkScreensModule_ProvideGetBookmarkUseCaseFactory implements Factory<UseCase<GetBookmarkUseCaseInput, GetBookmarkUseCaseOutput>> {
  public final BookmarkScreensModule module;

  public final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public BookmarkScreensModule_ProvideGetBookmarkUseCaseFactory(BookmarkScreensModule module,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.module = module;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  /**
   * Fetches the repository from its provider on every call and returns the new use case the module
   * builds, with no caching in between.
   */
  @Override
  public UseCase<GetBookmarkUseCaseInput, GetBookmarkUseCaseOutput> get() {
    return provideGetBookmarkUseCase(module, bookmarkRepositoryProvider.get());
  }

  public static BookmarkScreensModule_ProvideGetBookmarkUseCaseFactory create(
      BookmarkScreensModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new BookmarkScreensModule_ProvideGetBookmarkUseCaseFactory(module, bookmarkRepositoryProvider);
  }

  /**
   * Callers holding a repository can use this directly. A null return from the module becomes a
   * NullPointerException with the message below.
   */
  public static UseCase<GetBookmarkUseCaseInput, GetBookmarkUseCaseOutput> provideGetBookmarkUseCase(
      BookmarkScreensModule instance, BookmarkRepository bookmarkRepository) {
    return Preconditions.checkNotNull(instance.provideGetBookmarkUseCase(bookmarkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
