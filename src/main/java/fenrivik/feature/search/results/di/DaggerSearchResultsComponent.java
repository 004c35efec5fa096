/*
 * Wires the object graph for the search results screen and fills a SearchResultsView with it.
 * Builder.build supplies a default SearchResultsModule when none is set, requires an
 * ApplicationComponent, and the constructor runs initialize once to connect every provider.
 * Application-level objects are reached through small adapter providers that ask the
 * ApplicationComponent again on every get() and reject null. Module-level objects are wrapped in
 * DoubleCheck, so each is created at most once per component instance, on its first get().
 * injectSearchResultsView then pulls the presenter, ad manager and search result tracker from
 * those cached providers and hands them to the view.
 */
package fenrivik.feature.search.results.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.api.ApiConfig;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.helpers.LocaleHelper;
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
import fenrivik.feature.search.results.presentation.SearchResultsView;
import fenrivik.feature.search.results.presentation.SearchResultsView_MembersInjector;
import fenrivik.feature.search.results.state.SearchResultsPersistentState;
import fenrivik.feature.search.results.tracking.SearchResultTracker;
import fenrivik.feature.search.results.usecase.GetCartLinkUseCaseInput;
import fenrivik.feature.search.results.usecase.GetCartLinkUseCaseOutput;
import fenrivik.feature.search.results.usecase.RetrieveSearchResultsUseCaseInput;
import fenrivik.feature.search.results.usecase.RetrieveSearchResultsUseCaseOutput;
import fenrivik.feature.search.usecase.CreateSearchUseCaseInput;
import fenrivik.feature.search.usecase.CreateSearchUseCaseOutput;
import fenrivik.model.CurrencyModel;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.SearchResultModelMapper;
import fenrivik.model.mapper.TripModelMapper;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.bookmark.BookmarkRepository;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;
import fenrivik.widget.ad.AdManager;

import javax.inject.Provider;

/**
 * The provider fields are assigned only by initialize, and nothing is built until a provider's
 * get() is first called.
 */
public final class DaggerSearchResultsComponent implements SearchResultsComponent {
  /**
   * The fields from here down to provideAdManagerProvider are DoubleCheck-wrapped, so repeated
   * get() calls return the first object created.
   */
  public Provider<UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>> provideUseCaseCreateSearchProvider;

  public Provider<UseCase<RetrieveSearchResultsUseCaseInput, RetrieveSearchResultsUseCaseOutput>> provideUseCaseRetrieveResultsProvider;

  public Provider<SearchResultTracker> provideSearchResultTrackerProvider;

  public Provider<UseCase<GetCartLinkUseCaseInput, GetCartLinkUseCaseOutput>> provideGetCartLinkUseCaseProvider;

  public Provider<UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>> provideGetBookmarksCountUseCaseProvider;

  public Provider<UseCase<ChangeItemBookmarkUseCaseInput, ChangeItemBookmarkUseCaseOutput>> provideChangeSearchResultBookmarkUseCaseProvider;

  public Provider<UseCase<PopulateBookmarksUseCaseInput, PopulateBookmarksUseCaseOutput>> provideCheckItemBookmarkedUseCaseProvider;

  /**
   * The presenter sits at the top of the graph: its factory receives the persistent state, session
   * state, remote config and seven other memoized providers.
   */
  public Provider<Presenter<SearchResultsUiEvent, SearchResultsUiModel>> providePresenterProvider;

  public Provider<SearchResultsPersistentState> provideSearchResultsPersistentStateProvider;

  public Provider<AdManager> provideAdManagerProvider;

  /**
   * Kept so injectSearchResultsView can read remote config and locale helper directly, without
   * going through the adapter fields.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Assigned inline inside the persistent state factory call in initialize, and reused later there
   * for the ad manager.
   */
  public Provider<Context> applicationContextProvider;

  public Provider<SessionState> sessionStateProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<ErrorModelMapper> errorModelMapperProvider;

  public Provider<SearchResultModelMapper> searchResultMapperProvider;

  public Provider<CurrencyRepository> currencyRepositoryProvider;

  /**
   * Memoized, so the retrieve-results and cart-link use cases share one CurrencyModel per
   * component rather than each deriving its own.
   */
  public Provider<CurrencyModel> provideCurrencyProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<ApiConfig> apiConfigProvider;

  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<RemoteConfig> remoteConfigProvider;

  public Provider<TripModelMapper> tripMapperProvider;

  public Provider<LocaleHelper> localeHelperProvider;

  public Provider<BookmarkRepository> bookmarkRepositoryProvider;

  /**
   * Private, so instances come only from Builder.build; the application component is stored before
   * initialize runs.
   */
  private DaggerSearchResultsComponent(SearchResultsModule searchResultsModuleParam,
      ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
    initialize(searchResultsModuleParam, applicationComponentParam);

  }

  /**
   * Entry point for creating the component; see Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order is a dependency order: each factory's create captures the provider references
   * it is given at that moment, so a field must be assigned before any line that passes it on. For
   * example, sessionStateProvider is set before provideCurrencyProvider, which is set before the
   * retrieve-results and cart-link providers. Swapping them would hand a factory a null provider,
   * and it would fail only later, at get().
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final SearchResultsModule searchResultsModuleParam,
      final ApplicationComponent applicationComponentParam) {

    // The context provider is created and stored in the same expression, so it is ready when the
    // ad manager line at the end reuses it.
    this.provideSearchResultsPersistentStateProvider = DoubleCheck.provider(SearchResultsModule_ProvideSearchResultsPersistentStateFactory.create(searchResultsModuleParam, applicationContextProvider = new fenrivik_common_di_ApplicationComponent_applicationContext(applicationComponentParam)));
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
    this.errorModelMapperProvider = new fenrivik_common_di_ApplicationComponent_errorModelMapper(applicationComponentParam);
    // The create-search use case depends only on the API client and the error mapper.
    this.provideUseCaseCreateSearchProvider = DoubleCheck.provider(SearchResultsModule_ProvideUseCaseCreateSearchFactory.create(searchResultsModuleParam, apiClientProvider, errorModelMapperProvider));
    this.searchResultMapperProvider = new fenrivik_common_di_ApplicationComponent_searchResultMapper(applicationComponentParam);
    this.currencyRepositoryProvider = new fenrivik_common_di_ApplicationComponent_currencyRepository(applicationComponentParam);
    // The currency is derived from session state and the currency repository, and cached after the
    // first get().
    this.provideCurrencyProvider = DoubleCheck.provider(SearchResultsModule_ProvideCurrencyFactory.create(searchResultsModuleParam, sessionStateProvider, currencyRepositoryProvider));
    // Retrieving results combines the API client, the search result mapper and the shared cached
    // currency.
    this.provideUseCaseRetrieveResultsProvider = DoubleCheck.provider(SearchResultsModule_ProvideUseCaseRetrieveResultsFactory.create(searchResultsModuleParam, apiClientProvider, searchResultMapperProvider, provideCurrencyProvider));
    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    this.apiConfigProvider = new fenrivik_common_di_ApplicationComponent_apiConfig(applicationComponentParam);
    this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);
    this.remoteConfigProvider = new fenrivik_common_di_ApplicationComponent_remoteConfig(applicationComponentParam);
    // The screen's tracker combines five application-level objects: the base tracker, API config,
    // user preferences, session state and remote config.
    this.provideSearchResultTrackerProvider = DoubleCheck.provider(SearchResultsModule_ProvideSearchResultTrackerFactory.create(searchResultsModuleParam, trackerProvider, apiConfigProvider, userPreferencesProvider, sessionStateProvider, remoteConfigProvider));
    this.tripMapperProvider = new fenrivik_common_di_ApplicationComponent_tripMapper(applicationComponentParam);
    this.localeHelperProvider = new fenrivik_common_di_ApplicationComponent_localeHelper(applicationComponentParam);
    // The cart-link use case takes seven inputs, including the same cached currency used for
    // retrieving results.
    this.provideGetCartLinkUseCaseProvider = DoubleCheck.provider(SearchResultsModule_ProvideGetCartLinkUseCaseFactory.create(searchResultsModuleParam, apiClientProvider, tripMapperProvider, errorModelMapperProvider, remoteConfigProvider, apiConfigProvider, localeHelperProvider, provideCurrencyProvider));
    this.bookmarkRepositoryProvider = new fenrivik_common_di_ApplicationComponent_bookmarkRepository(applicationComponentParam);
    // All three bookmark use cases share the bookmark repository provider; the change and check
    // ones also take session state.
    this.provideGetBookmarksCountUseCaseProvider = DoubleCheck.provider(SearchResultsModule_ProvideGetBookmarksCountUseCaseFactory.create(searchResultsModuleParam, bookmarkRepositoryProvider));
    this.provideChangeSearchResultBookmarkUseCaseProvider = DoubleCheck.provider(SearchResultsModule_ProvideChangeSearchResultBookmarkUseCaseFactory.create(searchResultsModuleParam, bookmarkRepositoryProvider, sessionStateProvider));
    this.provideCheckItemBookmarkedUseCaseProvider = DoubleCheck.provider(SearchResultsModule_ProvideCheckItemBookmarkedUseCaseFactory.create(searchResultsModuleParam, bookmarkRepositoryProvider, sessionStateProvider));
    // Because the tracker and use-case providers passed here are memoized, any tracker the
    // presenter gets from them is the same instance injectSearchResultsView gives the view.
    this.providePresenterProvider = DoubleCheck.provider(SearchResultsModule_ProvidePresenterFactory.create(searchResultsModuleParam, provideSearchResultsPersistentStateProvider, sessionStateProvider, provideUseCaseCreateSearchProvider, provideUseCaseRetrieveResultsProvider, provideSearchResultTrackerProvider, remoteConfigProvider, provideGetCartLinkUseCaseProvider, provideGetBookmarksCountUseCaseProvider, provideChangeSearchResultBookmarkUseCaseProvider, provideCheckItemBookmarkedUseCaseProvider));
    // The ad manager uses the base application tracker, not the screen's search result tracker.
    this.provideAdManagerProvider = DoubleCheck.provider(SearchResultsModule_ProvideAdManagerFactory.create(searchResultsModuleParam, applicationContextProvider, trackerProvider, remoteConfigProvider));
  }

  /**
   * Delegates so the same injection logic is also reachable through the public
   * injectSearchResultsView, which returns the view.
   */
  @Override
  public void inject(SearchResultsView target) {
    injectSearchResultsView(target);
  }

  /**
   * Remote config and locale helper are asked of the application component on every call, with a
   * NullPointerException if it returns null. The other three come from memoized providers, so
   * views injected by the same component share one presenter, ad manager and tracker. The first
   * call triggers creation of the whole presenter graph.
   */
  public final SearchResultsView injectSearchResultsView(SearchResultsView instance) {
    SearchResultsView_MembersInjector.injectRemoteConfig(instance, Preconditions.checkNotNull(applicationComponent.remoteConfig(), "Cannot return null from a non-@Nullable component method"));
    SearchResultsView_MembersInjector.injectLocaleHelper(instance, Preconditions.checkNotNull(applicationComponent.localeHelper(), "Cannot return null from a non-@Nullable component method"));
    SearchResultsView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    SearchResultsView_MembersInjector.injectAdManager(instance, provideAdManagerProvider.get());
    SearchResultsView_MembersInjector.injectTracker(instance, provideSearchResultTrackerProvider.get());
    return instance;
  }

  /**
   * Adapter for the application context, used by the persistent state and the ad manager. Like
   * every adapter below, it does no caching: each get() calls the application component again and
   * throws a NullPointerException with this message if the result is null.
   */
  public static class fenrivik_common_di_ApplicationComponent_applicationContext implements Provider<Context> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_applicationContext(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.applicationContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Session state feeds the currency, the search result tracker, the change and check bookmark use
   * cases, and the presenter.
   */
  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      return Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The API client is used by the create-search, retrieve-results and cart-link use cases.
   */
  public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(applicationComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The error mapper is used by the create-search and cart-link use cases.
   */
  public static class fenrivik_common_di_ApplicationComponent_errorModelMapper implements Provider<ErrorModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_errorModelMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorModelMapper get() {
      return Preconditions.checkNotNull(applicationComponent.errorModelMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The search result mapper is used only by the retrieve-results use case.
   */
  public static class fenrivik_common_di_ApplicationComponent_searchResultMapper implements Provider<SearchResultModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_searchResultMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SearchResultModelMapper get() {
      return Preconditions.checkNotNull(applicationComponent.searchResultMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The currency repository is read only by the cached currency provider.
   */
  public static class fenrivik_common_di_ApplicationComponent_currencyRepository implements Provider<CurrencyRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_currencyRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrencyRepository get() {
      return Preconditions.checkNotNull(applicationComponent.currencyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The base tracker feeds the search result tracker and the ad manager.
   */
  public static class fenrivik_common_di_ApplicationComponent_tracker implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * API config feeds the search result tracker and the cart-link use case.
   */
  public static class fenrivik_common_di_ApplicationComponent_apiConfig implements Provider<ApiConfig> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiConfig get() {
      return Preconditions.checkNotNull(applicationComponent.apiConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * User preferences are used only by the search result tracker.
   */
  public static class fenrivik_common_di_ApplicationComponent_userPreferences implements Provider<UserPreferences> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_userPreferences(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Remote config feeds the tracker, cart link, presenter and ad manager; injectSearchResultsView
   * bypasses this adapter and calls the component directly.
   */
  public static class fenrivik_common_di_ApplicationComponent_remoteConfig implements Provider<RemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_remoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RemoteConfig get() {
      return Preconditions.checkNotNull(applicationComponent.remoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The trip mapper is used only by the cart-link use case.
   */
  public static class fenrivik_common_di_ApplicationComponent_tripMapper implements Provider<TripModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_tripMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TripModelMapper get() {
      return Preconditions.checkNotNull(applicationComponent.tripMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The locale helper is used only by the cart-link use case; the view gets its own through the
   * application component directly.
   */
  public static class fenrivik_common_di_ApplicationComponent_localeHelper implements Provider<LocaleHelper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_localeHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocaleHelper get() {
      return Preconditions.checkNotNull(applicationComponent.localeHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The bookmark repository is shared by the three bookmark use cases.
   */
  public static class fenrivik_common_di_ApplicationComponent_bookmarkRepository implements Provider<BookmarkRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_bookmarkRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BookmarkRepository get() {
      return Preconditions.checkNotNull(applicationComponent.bookmarkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two inputs to the component; build may be called after applicationComponent has
   * been set.
   */
  public static final class Builder {
    /**
     * The builder has no setter for this, so build normally creates a new module.
     */
    public SearchResultsModule searchResultsModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once instead of letting it surface later at build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SearchResultsComponent build() {
      // A missing module is replaced by a new SearchResultsModule, so only the application
      // component is required.
      if (searchResultsModule == null) {
        this.searchResultsModule = new SearchResultsModule();
      }
      // Throws an IllegalStateException if applicationComponent was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSearchResultsComponent(searchResultsModule, applicationComponent);
    }
  }
}
