/*
 * Builds the bookmark-population use case for search results from the module, a BookmarkRepository
 * and a SessionState. get() resolves both providers on every call and hands the values to the
 * static provideCheckItemBookmarkedUseCase, which calls the module and rejects a null result. This
 * factory caches nothing, so whether callers share one use case depends on the module and on any
 * scoping around the factory.
 */
package fenrivik.feature.search.results.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.usecase.PopulateBookmarksUseCaseInput;
import fenrivik.feature.bookmark.usecase.PopulateBookmarksUseCaseOutput;
import fenrivik.repository.bookmark.BookmarkRepository;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class SearchResultsModule_ProvideCheckItemBookmarkedUseCaseFactory implements Factory<UseCase<PopulateBookmarksUseCaseInput, PopulateBookmarksUseCaseOutput>> {
  public final SearchResultsModule module;

  public final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public final Provider<SessionState> sessionStateProvider;

  public SearchResultsModule_ProvideCheckItemBookmarkedUseCaseFactory(SearchResultsModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public UseCase<PopulateBookmarksUseCaseInput, PopulateBookmarksUseCaseOutput> get() {    return provideCheckItemBookmarkedUseCase(module, bookmarkRepositoryProvider.get(), sessionStateProvider.get());  }

  public static SearchResultsModule_ProvideCheckItemBookmarkedUseCaseFactory create(SearchResultsModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<SessionState> sessionStateProvider) {    return new SearchResultsModule_ProvideCheckItemBookmarkedUseCaseFactory(module, bookmarkRepositoryProvider, sessionStateProvider);  }

  /**
   * Lets callers with dependencies already at hand skip the providers; Preconditions.checkNotNull
   * throws a NullPointerException carrying the message below if the module returns null.
   */
  public static UseCase<PopulateBookmarksUseCaseInput, PopulateBookmarksUseCaseOutput> provideCheckItemBookmarkedUseCase(SearchResultsModule instance, BookmarkRepository bookmarkRepository, SessionState sessionState) {
    return Preconditions.checkNotNull(
        instance.provideCheckItemBookmarkedUseCase(bookmarkRepository, sessionState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
