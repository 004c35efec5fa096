/*
 * Assembles the search-results presenter, which takes SearchResultsUiEvent and yields
 * SearchResultsUiModel, from the module and ten dependencies: persistent state, session state, a
 * search tracker, remote config and six use cases for creating a search, retrieving results,
 * getting a cart link, and counting, changing and populating bookmarks. get() resolves all ten
 * providers left to right and passes the values to the static providePresenter, which delegates to
 * the module and throws if it returns null. The persistent-state, tracker, cart-link,
 * bookmark-count and bookmark-population factories each produce one of these provider types, and
 * this factory caches none of their results.
 */
package fenrivik.feature.search.results.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.usecase.ChangeItemBookmarkUseCaseInput;
import fenrivik.feature.bookmark.usecase.ChangeItemBookmarkUseCaseOutput;
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseInput;
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseOutput;
import fenrivik.feature.bookmark.usecase.PopulateBookmarksUseCaseInput;
import fenrivik.feature.bookmark.usecase.PopulateBookmarksUseCaseOutput;
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent;
import fenrivik.feature.search.results.presentation.SearchResultsUiModel;
import fenrivik.feature.search.results.state.SearchResultsPersistentState;
import fenrivik.feature.search.results.tracking.SearchResultTracker;
import fenrivik.feature.search.results.usecase.GetCartLinkUseCaseInput;
import fenrivik.feature.search.results.usecase.GetCartLinkUseCaseOutput;
import fenrivik.feature.search.results.usecase.RetrieveSearchResultsUseCaseInput;
import fenrivik.feature.search.results.usecase.RetrieveSearchResultsUseCaseOutput;
import fenrivik.feature.search.usecase.CreateSearchUseCaseInput;
import fenrivik.feature.search.usecase.CreateSearchUseCaseOutput;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class SearchResultsModule_ProvidePresenterFactory implements Factory<Presenter<SearchResultsUiEvent, SearchResultsUiModel>> {
  public final SearchResultsModule module;

  /**
   * Fits the factory that builds the persistent state from a Context.
   */
  public final Provider<SearchResultsPersistentState> searchResultsPersistentStateProvider;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>> useCaseCreateSearchProvider;

  public final Provider<UseCase<RetrieveSearchResultsUseCaseInput, RetrieveSearchResultsUseCaseOutput>> useCaseRetrieveResultsProvider;

  public final Provider<SearchResultTracker> searchResultTrackerProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Carries the use case typed GetCartLinkUseCaseInput to GetCartLinkUseCaseOutput, which is the
   * type the cart-link factory yields.
   */
  public final Provider<UseCase<GetCartLinkUseCaseInput, GetCartLinkUseCaseOutput>> useCaseCreateTripProvider;

  public final Provider<UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>> getBookmarksCountUseCaseProvider;

  public final Provider<UseCase<ChangeItemBookmarkUseCaseInput, ChangeItemBookmarkUseCaseOutput>> changeItemBookmarkUseCaseProvider;

  /**
   * Carries the use case typed PopulateBookmarksUseCaseInput to PopulateBookmarksUseCaseOutput,
   * which matches the bookmark-population factory's output.
   */
  public final Provider<UseCase<PopulateBookmarksUseCaseInput, PopulateBookmarksUseCaseOutput>> checkItemBookmarkUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so constructing this factory creates no use
   * case, tracker or state.
   */
  public SearchResultsModule_ProvidePresenterFactory(SearchResultsModule module, Provider<SearchResultsPersistentState> searchResultsPersistentStateProvider, Provider<SessionState> sessionStateProvider, Provider<UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>> useCaseCreateSearchProvider, Provider<UseCase<RetrieveSearchResultsUseCaseInput, RetrieveSearchResultsUseCaseOutput>> useCaseRetrieveResultsProvider, Provider<SearchResultTracker> searchResultTrackerProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<UseCase<GetCartLinkUseCaseInput, GetCartLinkUseCaseOutput>> useCaseCreateTripProvider, Provider<UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>> getBookmarksCountUseCaseProvider, Provider<UseCase<ChangeItemBookmarkUseCaseInput, ChangeItemBookmarkUseCaseOutput>> changeItemBookmarkUseCaseProvider, Provider<UseCase<PopulateBookmarksUseCaseInput, PopulateBookmarksUseCaseOutput>> checkItemBookmarkUseCaseProvider) {
    this.module = module;
    this.searchResultsPersistentStateProvider = searchResultsPersistentStateProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.useCaseCreateSearchProvider = useCaseCreateSearchProvider;
    this.useCaseRetrieveResultsProvider = useCaseRetrieveResultsProvider;
    this.searchResultTrackerProvider = searchResultTrackerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.useCaseCreateTripProvider = useCaseCreateTripProvider;
    this.getBookmarksCountUseCaseProvider = getBookmarksCountUseCaseProvider;
    this.changeItemBookmarkUseCaseProvider = changeItemBookmarkUseCaseProvider;
    this.checkItemBookmarkUseCaseProvider = checkItemBookmarkUseCaseProvider;
  }

  @Override
  public Presenter<SearchResultsUiEvent, SearchResultsUiModel> get() {    return providePresenter(module, searchResultsPersistentStateProvider.get(), sessionStateProvider.get(), useCaseCreateSearchProvider.get(), useCaseRetrieveResultsProvider.get(), searchResultTrackerProvider.get(), remoteConfigProvider.get(), useCaseCreateTripProvider.get(), getBookmarksCountUseCaseProvider.get(), changeItemBookmarkUseCaseProvider.get(), checkItemBookmarkUseCaseProvider.get());  }

  /**
   * Does the same as the constructor, for callers that prefer a static call.
   */
  public static SearchResultsModule_ProvidePresenterFactory create(SearchResultsModule module, Provider<SearchResultsPersistentState> searchResultsPersistentStateProvider, Provider<SessionState> sessionStateProvider, Provider<UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>> useCaseCreateSearchProvider, Provider<UseCase<RetrieveSearchResultsUseCaseInput, RetrieveSearchResultsUseCaseOutput>> useCaseRetrieveResultsProvider, Provider<SearchResultTracker> searchResultTrackerProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<UseCase<GetCartLinkUseCaseInput, GetCartLinkUseCaseOutput>> useCaseCreateTripProvider, Provider<UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>> getBookmarksCountUseCaseProvider, Provider<UseCase<ChangeItemBookmarkUseCaseInput, ChangeItemBookmarkUseCaseOutput>> changeItemBookmarkUseCaseProvider, Provider<UseCase<PopulateBookmarksUseCaseInput, PopulateBookmarksUseCaseOutput>> checkItemBookmarkUseCaseProvider) {    return new SearchResultsModule_ProvidePresenterFactory(module, searchResultsPersistentStateProvider, sessionStateProvider, useCaseCreateSearchProvider, useCaseRetrieveResultsProvider, searchResultTrackerProvider, remoteConfigProvider, useCaseCreateTripProvider, getBookmarksCountUseCaseProvider, changeItemBookmarkUseCaseProvider, checkItemBookmarkUseCaseProvider);  }

  /**
   * Takes already-resolved values; checkNotNull throws a NullPointerException with the message
   * below when the module returns null, so callers never receive a null presenter.
   */
  public static Presenter<SearchResultsUiEvent, SearchResultsUiModel> providePresenter(SearchResultsModule instance, SearchResultsPersistentState searchResultsPersistentState, SessionState sessionState, UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput> useCaseCreateSearch, UseCase<RetrieveSearchResultsUseCaseInput, RetrieveSearchResultsUseCaseOutput> useCaseRetrieveResults, SearchResultTracker searchResultTracker, RemoteConfig remoteConfig, UseCase<GetCartLinkUseCaseInput, GetCartLinkUseCaseOutput> useCaseCreateTrip, UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput> getBookmarksCountUseCase, UseCase<ChangeItemBookmarkUseCaseInput, ChangeItemBookmarkUseCaseOutput> changeItemBookmarkUseCase, UseCase<PopulateBookmarksUseCaseInput, PopulateBookmarksUseCaseOutput> checkItemBookmarkUseCase) {
    return Preconditions.checkNotNull(
        instance.providePresenter(searchResultsPersistentState, sessionState, useCaseCreateSearch, useCaseRetrieveResults, searchResultTracker, remoteConfig, useCaseCreateTrip, getBookmarksCountUseCase, changeItemBookmarkUseCase, checkItemBookmarkUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
