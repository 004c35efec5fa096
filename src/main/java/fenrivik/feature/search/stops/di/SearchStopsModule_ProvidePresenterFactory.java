/*
 * Builds the stop-search presenter from four dependencies: session state, the stop search use
 * case, the recent searches use case and the by-location use case. Each get() resolves all four
 * providers and passes them, in that order, to SearchStopsModule.providePresenter, then rejects a
 * null result. The component hands in cached use-case providers, so presenters built here share
 * the component's single use-case instances. Session state, by contrast, is looked up from the
 * parent each time.
 */
package fenrivik.feature.search.stops.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.PresenterBase;
import fenrivik.feature.search.stops.presentation.SearchStopsUiEvent;
import fenrivik.feature.search.stops.presentation.SearchStopsUiModel;
import fenrivik.feature.search.stops.usecase.RetrieveRecentSearchesUseCase;
import fenrivik.feature.search.stops.usecase.SearchStopsByLocationUseCase;
import fenrivik.feature.search.stops.usecase.SearchStopsUseCase;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class SearchStopsModule_ProvidePresenterFactory implements Factory<PresenterBase<SearchStopsUiEvent, SearchStopsUiModel>> {
  public final SearchStopsModule module;

  /**
   * This provider comes from the parent component and is re-queried on every get().
   */
  public final Provider<SessionState> sessionStateProvider;

  /**
   * In the component this provider and the next two are DoubleCheck-wrapped. Their first get()
   * inside this factory may therefore be the call that actually constructs the use case.
   */
  public final Provider<SearchStopsUseCase> searchStopsUseCaseProvider;

  public final Provider<RetrieveRecentSearchesUseCase> retrieveRecentSearchesUseCaseProvider;

  public final Provider<SearchStopsByLocationUseCase> searchStopsByLocationUseCaseProvider;

  public SearchStopsModule_ProvidePresenterFactory(SearchStopsModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<SearchStopsUseCase> searchStopsUseCaseProvider,
      Provider<RetrieveRecentSearchesUseCase> retrieveRecentSearchesUseCaseProvider,
      Provider<SearchStopsByLocationUseCase> searchStopsByLocationUseCaseProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
    this.searchStopsUseCaseProvider = searchStopsUseCaseProvider;
    this.retrieveRecentSearchesUseCaseProvider = retrieveRecentSearchesUseCaseProvider;
    this.searchStopsByLocationUseCaseProvider = searchStopsByLocationUseCaseProvider;
  }

  @Override
  public PresenterBase<SearchStopsUiEvent, SearchStopsUiModel> get() {
    // The arguments are resolved left to right, so the session state is fetched first and the
    // by-location use case last. The four providers must stay in the module method's parameter
    // order, because swapping providers of different types would not compile and the mapping is
    // fixed by position. A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(module.providePresenter(sessionStateProvider.get(), searchStopsUseCaseProvider.get(), retrieveRecentSearchesUseCaseProvider.get(), searchStopsByLocationUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchStopsModule_ProvidePresenterFactory create(SearchStopsModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<SearchStopsUseCase> searchStopsUseCaseProvider,
      Provider<RetrieveRecentSearchesUseCase> retrieveRecentSearchesUseCaseProvider,
      Provider<SearchStopsByLocationUseCase> searchStopsByLocationUseCaseProvider) {
    return new SearchStopsModule_ProvidePresenterFactory(module, sessionStateProvider, searchStopsUseCaseProvider, retrieveRecentSearchesUseCaseProvider, searchStopsByLocationUseCaseProvider);
  }

  public static PresenterBase<SearchStopsUiEvent, SearchStopsUiModel> providePresenter(SearchStopsModule instance,
      SessionState sessionState,
      SearchStopsUseCase searchStops,
      RetrieveRecentSearchesUseCase retrieveRecentSearches,
      SearchStopsByLocationUseCase searchStopsByLocation) {
    // The static form takes ready instances, which suits callers that already hold every
    // dependency. It applies the same null rule as get().
    return Preconditions.checkNotNull(instance.providePresenter(sessionState, searchStops, retrieveRecentSearches, searchStopsByLocation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
