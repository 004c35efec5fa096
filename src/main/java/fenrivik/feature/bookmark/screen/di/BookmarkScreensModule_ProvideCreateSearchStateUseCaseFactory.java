/*
 * Assembles the use case that builds search state for bookmarks from three parts: the
 * search-creating use case, the use case that fetches a bookmarked search result, and the results
 * tracker. get() resolves these from their providers in that order and passes them to the module,
 * whose result must not be null. Both use-case types taken here are the ones that the
 * CreateSearchUseCase and GetBookmarkedSearchResultUseCase factories of this module produce. The
 * type this factory yields is the one the bookmarks presenter factory takes as its third
 * dependency.
 */
package fenrivik.feature.bookmark.screen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.screen.tracker.BookmarkResultsTracker;
import fenrivik.feature.bookmark.screen.usecase.CreateSearchStateUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.CreateSearchStateUseCaseOutput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkedSearchResultUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkedSearchResultUseCaseOutput;
import fenrivik.feature.search.usecase.CreateSearchUseCaseInput;
import fenrivik.feature.search.usecase.CreateSearchUseCaseOutput;

import javax.inject.Provider;

public final class BookmarkScreensModule_ProvideCreateSearchStateUseCaseFactory implements Factory<UseCase<CreateSearchStateUseCaseInput, CreateSearchStateUseCaseOutput>> {
  public final BookmarkScreensModule module;

  /**
   * Its input and output types come from the search feature rather than the bookmark package, so
   * this use case reaches across features.
   */
  public final Provider<UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>> createSearchUseCaseProvider;

  public final Provider<UseCase<GetBookmarkedSearchResultUseCaseInput, GetBookmarkedSearchResultUseCaseOutput>> getBookmarkedSearchResultUseCaseProvider;

  public final Provider<BookmarkResultsTracker> trackerProvider;

  public BookmarkScreensModule_ProvideCreateSearchStateUseCaseFactory(BookmarkScreensModule module,
      Provider<UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>> createSearchUseCaseProvider,
      Provider<UseCase<GetBookmarkedSearchResultUseCaseInput, GetBookmarkedSearchResultUseCaseOutput>> getBookmarkedSearchResultUseCaseProvider,
      Provider<BookmarkResultsTracker> trackerProvider) {
    this.module = module;
    this.createSearchUseCaseProvider = createSearchUseCaseProvider;
    this.getBookmarkedSearchResultUseCaseProvider = getBookmarkedSearchResultUseCaseProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Pulls the three dependencies in argument order and returns a new use case on each call;
   * nothing is stored on the factory.
   */
  @Override
  public UseCase<CreateSearchStateUseCaseInput, CreateSearchStateUseCaseOutput> get() {
    return provideCreateSearchStateUseCase(module, createSearchUseCaseProvider.get(), getBookmarkedSearchResultUseCaseProvider.get(), trackerProvider.get());
  }

  public static BookmarkScreensModule_ProvideCreateSearchStateUseCaseFactory create(
      BookmarkScreensModule module,
      Provider<UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>> createSearchUseCaseProvider,
      Provider<UseCase<GetBookmarkedSearchResultUseCaseInput, GetBookmarkedSearchResultUseCaseOutput>> getBookmarkedSearchResultUseCaseProvider,
      Provider<BookmarkResultsTracker> trackerProvider) {
    return new BookmarkScreensModule_ProvideCreateSearchStateUseCaseFactory(module, createSearchUseCaseProvider, getBookmarkedSearchResultUseCaseProvider, trackerProvider);
  }

  /**
   * Gives a direct path for callers that hold instances. A null from the module fails here with
   * NullPointerException and the message given.
   */
  public static UseCase<CreateSearchStateUseCaseInput, CreateSearchStateUseCaseOutput> provideCreateSearchStateUseCase(
      BookmarkScreensModule instance,
      UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput> createSearchUseCase,
      UseCase<GetBookmarkedSearchResultUseCaseInput, GetBookmarkedSearchResultUseCaseOutput> getBookmarkedSearchResultUseCase,
      BookmarkResultsTracker tracker) {
    return Preconditions.checkNotNull(instance.provideCreateSearchStateUseCase(createSearchUseCase, getBookmarkedSearchResultUseCase, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
