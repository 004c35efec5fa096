/*
 * Supplies the use case that reports the bookmark count by resolving a bookmark repository and
 * passing it to the home search module's provider method. The home search component wraps this
 * factory in DoubleCheck, so within that component get() builds the use case once. On its own the
 * factory keeps nothing and builds a new use case on each call.
 */
package fenrivik.feature.home.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseInput;
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseOutput;
import fenrivik.repository.bookmark.BookmarkRepository;

import javax.inject.Provider;

public final class HomeSearchModule_ProvideGetBookmarksCountUseCaseFactory implements Factory<UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>> {
  public final HomeSearchModule module;

  public final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public HomeSearchModule_ProvideGetBookmarksCountUseCaseFactory(HomeSearchModule module,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.module = module;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput> get() {
    // The repository is resolved anew on every call, so its provider decides whether repeated
    // calls see the same repository.
    return provideGetBookmarksCountUseCase(module, bookmarkRepositoryProvider.get());
  }

  public static HomeSearchModule_ProvideGetBookmarksCountUseCaseFactory create(HomeSearchModule module,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new HomeSearchModule_ProvideGetBookmarksCountUseCaseFactory(module, bookmarkRepositoryProvider);
  }

  public static UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput> provideGetBookmarksCountUseCase(HomeSearchModule instance,
      BookmarkRepository bookmarkRepository) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGetBookmarksCountUseCase(bookmarkRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
