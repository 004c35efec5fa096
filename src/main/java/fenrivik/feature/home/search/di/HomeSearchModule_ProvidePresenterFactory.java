/*
 * Builds the home search presenter from the session state, the initialize-search-state,
 * save-recent-search and bookmark-count use cases, and a tracker. The constructor and create only
 * store the providers, and nothing is resolved until get(). get() pulls one value from each
 * provider and passes them to the module's providePresenter method. In the home search component
 * the three use case providers handed in are DoubleCheck-wrapped, so resolving them here creates
 * each use case on first use and reuses it afterwards.
 */
package fenrivik.feature.home.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseInput;
import fenrivik.feature.bookmark.usecase.GetBookmarksCountUseCaseOutput;
import fenrivik.feature.home.search.presentation.HomeSearchUiEvent;
import fenrivik.feature.home.search.presentation.HomeSearchUiModel;
import fenrivik.feature.search.usecase.InitializeSearchStateUseCaseInput;
import fenrivik.feature.search.usecase.InitializeSearchStateUseCaseOutput;
import fenrivik.feature.search.usecase.SaveRecentSearchUseCaseInput;
import fenrivik.feature.search.usecase.SaveRecentSearchUseCaseOutput;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class HomeSearchModule_ProvidePresenterFactory implements Factory<Presenter<HomeSearchUiEvent, HomeSearchUiModel>> {
  public final HomeSearchModule module;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<UseCase<InitializeSearchStateUseCaseInput, InitializeSearchStateUseCaseOutput>> useCaseInitializeSearchStateProvider;

  public final Provider<UseCase<SaveRecentSearchUseCaseInput, SaveRecentSearchUseCaseOutput>> useCaseSaveRecentSearchProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>> getBookmarksCountUseCaseProvider;

  /**
   * Stores the providers without calling them, which lets the component link the whole graph
   * before any dependency exists.
   */
  public HomeSearchModule_ProvidePresenterFactory(HomeSearchModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<UseCase<InitializeSearchStateUseCaseInput, InitializeSearchStateUseCaseOutput>> useCaseInitializeSearchStateProvider,
      Provider<UseCase<SaveRecentSearchUseCaseInput, SaveRecentSearchUseCaseOutput>> useCaseSaveRecentSearchProvider,
      Provider<Tracker> trackerProvider,
      Provider<UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>> getBookmarksCountUseCaseProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
    this.useCaseInitializeSearchStateProvider = useCaseInitializeSearchStateProvider;
    this.useCaseSaveRecentSearchProvider = useCaseSaveRecentSearchProvider;
    this.trackerProvider = trackerProvider;
    this.getBookmarksCountUseCaseProvider = getBookmarksCountUseCaseProvider;
  }

  @Override
  public Presenter<HomeSearchUiEvent, HomeSearchUiModel> get() {
    // Resolving a use case provider here may build that use case for the first time; arguments
    // resolve left to right, session state first and the bookmark count use case last, and an
    // exception in any of them stops the presenter from being built.
    return providePresenter(module, sessionStateProvider.get(), useCaseInitializeSearchStateProvider.get(), useCaseSaveRecentSearchProvider.get(), trackerProvider.get(), getBookmarksCountUseCaseProvider.get());
  }

  public static HomeSearchModule_ProvidePresenterFactory create(HomeSearchModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<UseCase<InitializeSearchStateUseCaseInput, InitializeSearchStateUseCaseOutput>> useCaseInitializeSearchStateProvider,
      Provider<UseCase<SaveRecentSearchUseCaseInput, SaveRecentSearchUseCaseOutput>> useCaseSaveRecentSearchProvider,
      Provider<Tracker> trackerProvider,
      Provider<UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>> getBookmarksCountUseCaseProvider) {
    // Adds no checks; a null provider passed here is only noticed when get() calls it.
    return new HomeSearchModule_ProvidePresenterFactory(module, sessionStateProvider, useCaseInitializeSearchStateProvider, useCaseSaveRecentSearchProvider, trackerProvider, getBookmarksCountUseCaseProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding them can build the presenter
   * without any providers.
   */
  public static Presenter<HomeSearchUiEvent, HomeSearchUiModel> providePresenter(HomeSearchModule instance,
      SessionState sessionState,
      UseCase<InitializeSearchStateUseCaseInput, InitializeSearchStateUseCaseOutput> useCaseInitializeSearchState,
      UseCase<SaveRecentSearchUseCaseInput, SaveRecentSearchUseCaseOutput> useCaseSaveRecentSearch,
      Tracker tracker,
      UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput> getBookmarksCountUseCase) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(sessionState, useCaseInitializeSearchState, useCaseSaveRecentSearch, tracker, getBookmarksCountUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
