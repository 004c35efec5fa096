/*
 * Provides the use case that counts bookmarks, which the module builds from a single
 * BookmarkRepository. get() fetches the repository from its provider and passes it through the
 * static provideGetBookmarksCountUseCase, which calls the module and turns a null return into a
 * NullPointerException. The resulting type matches the getBookmarksCountUseCaseProvider that the
 * presenter factory takes.
 */
package fenrivik.feature.search.results.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseInput;
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseOutput;
import fenrivik.repository.bookmark.BookmarkRepository;

import javax.inject.Provider;

public final class SearchResultsModule_ProvideGetBookmarksCountUseCaseFactory implements Factory<UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>> {
  public final SearchResultsModule module;

  public final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  /**
   * The providers are stored as given, with no null check, so a null provider fails only later,
   * when get() calls it.
   */
  public SearchResultsModule_ProvideGetBookmarksCountUseCaseFactory(SearchResultsModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.module = module;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput> get() {    return provideGetBookmarksCountUseCase(module, bookmarkRepositoryProvider.get());  }

  public static SearchResultsModule_ProvideGetBookmarksCountUseCaseFactory create(SearchResultsModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider) {    return new SearchResultsModule_ProvideGetBookmarksCountUseCaseFactory(module, bookmarkRepositoryProvider);  }

  public static UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput> provideGetBookmarksCountUseCase(SearchResultsModule instance, BookmarkRepository bookmarkRepository) {
    return Preconditions.checkNotNull(
        instance.provideGetBookmarksCountUseCase(bookmarkRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
