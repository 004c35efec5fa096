/*
 * Supplies the UseCase that the module builds from a BookmarkRepository for the group-removal
 * input and output types. get() resolves the repository Provider and passes the result to the
 * static provide method, which calls the module and checks that the result is not null. create()
 * builds the same object as the constructor.
 */
package fenrivik.feature.bookmark.screen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkGroupUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkGroupUseCaseOutput;
import fenrivik.repository.bookmark.BookmarkRepository;

import javax.inject.Provider;

public final class BookmarkScreensModule_ProvideRemoveBookmarkGroupUseCaseFactory implements Factory<UseCase<RemoveBookmarkGroupUseCaseInput, RemoveBookmarkGroupUseCaseOutput>> {
  public final BookmarkScreensModule module;

  public final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public BookmarkScreensModule_ProvideRemoveBookmarkGroupUseCaseFactory(BookmarkScreensModule module,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.module = module;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public UseCase<RemoveBookmarkGroupUseCaseInput, RemoveBookmarkGroupUseCaseOutput> get() {
    // The repository is fetched and the module is called again on every get(). This class keeps no
    // instance between calls.
    return provideRemoveBookmarkGroupUseCase(module, bookmarkRepositoryProvider.get());
  }

  public static BookmarkScreensModule_ProvideRemoveBookmarkGroupUseCaseFactory create(BookmarkScreensModule module,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new BookmarkScreensModule_ProvideRemoveBookmarkGroupUseCaseFactory(module, bookmarkRepositoryProvider);
  }

  public static UseCase<RemoveBookmarkGroupUseCaseInput, RemoveBookmarkGroupUseCaseOutput> provideRemoveBookmarkGroupUseCase(BookmarkScreensModule instance,
      BookmarkRepository bookmarkRepository) {
    // A null from the module is turned into a NullPointerException with the message shown, rather
    // than being returned to the injection site.
    return Preconditions.checkNotNull(instance.provideRemoveBookmarkGroupUseCase(bookmarkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
