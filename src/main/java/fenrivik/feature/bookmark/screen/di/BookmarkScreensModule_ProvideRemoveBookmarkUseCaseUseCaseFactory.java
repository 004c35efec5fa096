/*
 * Supplies the UseCase that the module builds from a BookmarkRepository for the
 * RemoveBookmarkUseCaseInput and RemoveBookmarkUseCaseOutput types. The constructor only stores
 * the module and the repository Provider. get() resolves that Provider and delegates to the static
 * provide method, which calls the module and checks for null.
 */
package fenrivik.feature.bookmark.screen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkUseCaseOutput;
import fenrivik.repository.bookmark.BookmarkRepository;

import javax.inject.Provider;

public final class BookmarkScreensModule_ProvideRemoveBookmarkUseCaseUseCaseFactory implements Factory<UseCase<RemoveBookmarkUseCaseInput, RemoveBookmarkUseCaseOutput>> {
  public final BookmarkScreensModule module;

  /**
   * Held as a Provider so that the repository is looked up at each get(), not when the factory is
   * created.
   */
  public final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public BookmarkScreensModule_ProvideRemoveBookmarkUseCaseUseCaseFactory(BookmarkScreensModule module,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.module = module;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public UseCase<RemoveBookmarkUseCaseInput, RemoveBookmarkUseCaseOutput> get() {
    return provideRemoveBookmarkUseCaseUseCase(module, bookmarkRepositoryProvider.get());
  }

  public static BookmarkScreensModule_ProvideRemoveBookmarkUseCaseUseCaseFactory create(BookmarkScreensModule module,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new BookmarkScreensModule_ProvideRemoveBookmarkUseCaseUseCaseFactory(module, bookmarkRepositoryProvider);
  }

  public static UseCase<RemoveBookmarkUseCaseInput, RemoveBookmarkUseCaseOutput> provideRemoveBookmarkUseCaseUseCase(BookmarkScreensModule instance,
      BookmarkRepository bookmarkRepository) {
    // The module's result must not be null. A null raises a NullPointerException with this message
    // at injection time.
    return Preconditions.checkNotNull(instance.provideRemoveBookmarkUseCaseUseCase(bookmarkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
