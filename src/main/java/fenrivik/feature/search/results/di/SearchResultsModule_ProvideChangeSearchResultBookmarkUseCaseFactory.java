/*
 * Supplies the use case that changes an item's bookmark. On each get() it resolves the bookmark
 * repository and session state from their providers and passes them to
 * SearchResultsModule.provideChangeSearchResultBookmarkUseCase. No result is cached here; the
 * component wraps this factory in DoubleCheck, so the use case is built once per component.
 */
package fenrivik.feature.search.results.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.usecase.ChangeItemBookmarkUseCaseInput;
import fenrivik.feature.bookmark.usecase.ChangeItemBookmarkUseCaseOutput;
import fenrivik.repository.bookmark.BookmarkRepository;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class SearchResultsModule_ProvideChangeSearchResultBookmarkUseCaseFactory implements Factory<UseCase<ChangeItemBookmarkUseCaseInput, ChangeItemBookmarkUseCaseOutput>> {
  public final SearchResultsModule module;

  public final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public final Provider<SessionState> sessionStateProvider;

  public SearchResultsModule_ProvideChangeSearchResultBookmarkUseCaseFactory(SearchResultsModule module,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  /**
   * Both providers are resolved on every call, repository first, then session state.
   */
  @Override
  public UseCase<ChangeItemBookmarkUseCaseInput, ChangeItemBookmarkUseCaseOutput> get() {
    return provideChangeSearchResultBookmarkUseCase(module, bookmarkRepositoryProvider.get(), sessionStateProvider.get());
  }

  /**
   * Static constructor the component uses during wiring; it stores the module and the two
   * providers as given.
   */
  public static SearchResultsModule_ProvideChangeSearchResultBookmarkUseCaseFactory create(
      SearchResultsModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<SessionState> sessionStateProvider) {
    return new SearchResultsModule_ProvideChangeSearchResultBookmarkUseCaseFactory(module, bookmarkRepositoryProvider, sessionStateProvider);
  }

  /**
   * Lets a caller that already holds the repository and session state get the use case without
   * providers; a null result from the module throws a NullPointerException.
   */
  public static UseCase<ChangeItemBookmarkUseCaseInput, ChangeItemBookmarkUseCaseOutput> provideChangeSearchResultBookmarkUseCase(
      SearchResultsModule instance, BookmarkRepository bookmarkRepository,
      SessionState sessionState) {
    return Preconditions.checkNotNull(instance.provideChangeSearchResultBookmarkUseCase(bookmarkRepository, sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
