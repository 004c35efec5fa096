/*
 * Wires the stop-search screen. initialize wraps each ApplicationComponent accessor in a Provider,
 * feeds those providers into the SearchStopsModule factories, and wraps every module-built object
 * in DoubleCheck so it is built at most once per component. inject then copies the presenter,
 * tracker and geolocation service from those cached providers into a SearchStopsView. The Builder
 * must be given an ApplicationComponent before build(), while the module falls back to a default
 * instance. Values from ApplicationComponent are not cached here, so each get() on those adapters
 * asks the parent component again.
 */
package fenrivik.feature.search.stops.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.PresenterBase;
import fenrivik.feature.search.stops.presentation.SearchStopsUiEvent;
import fenrivik.feature.search.stops.presentation.SearchStopsUiModel;
import fenrivik.feature.search.stops.presentation.SearchStopsView;
import fenrivik.feature.search.stops.presentation.SearchStopsView_MembersInjector;
import fenrivik.feature.search.stops.usecase.RetrieveRecentSearchesUseCase;
import fenrivik.feature.search.stops.usecase.SearchStopsByLocationUseCase;
import fenrivik.feature.search.stops.usecase.SearchStopsUseCase;
import fenrivik.geolocation.api.GeolocationApi;
import fenrivik.geolocation.settings.GeolocationServiceDelegate;
import fenrivik.model.mapper.StopModelMapper;
import fenrivik.repository.search.SearchRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerSearchStopsComponent implements SearchStopsComponent {
  /**
   * Plain adapter onto a parent accessor, and the same holds for apiClient, stopModelMapper,
   * searchRepository, applicationContext and trackerProvider. These keep no value between calls.
   */
  public Provider<SessionState> sessionStateProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<StopModelMapper> stopModelMapperProvider;

  /**
   * This is a DoubleCheck-wrapped field, like every other provide* field here. The first get()
   * builds the object through the module, and every later get() returns that same instance for the
   * life of this component.
   */
  public Provider<SearchStopsUseCase> provideSearchStopUseCaseProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<RetrieveRecentSearchesUseCase> provideRecentSearchesUseCaseProvider;

  public Provider<Context> applicationContextProvider;

  public Provider<GeolocationApi> provideGeolocationApiProvider;

  public Provider<SearchStopsByLocationUseCase> provideSearchStopByLocationUseCaseProvider;

  public Provider<PresenterBase<SearchStopsUiEvent, SearchStopsUiModel>> providePresenterProvider;

  /**
   * Injection reads this cached provider, which is built from trackerProvider below.
   * trackerProvider is the raw parent accessor and is used only as this provider's input.
   */
  public Provider<Tracker> provideTrackerProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<GeolocationServiceDelegate> provideGeolocationServiceProvider;

  /**
   * This constructor is private, so a component can only come from Builder.build(), which has
   * already checked that the parent component is present.
   */
  private DaggerSearchStopsComponent(SearchStopsModule searchStopsModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(searchStopsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final SearchStopsModule searchStopsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
    this.stopModelMapperProvider = new fenrivik_common_di_ApplicationComponent_stopModelMapper(applicationComponentParam);
    this.provideSearchStopUseCaseProvider = DoubleCheck.provider(SearchStopsModule_ProvideSearchStopUseCaseFactory.create(searchStopsModuleParam, apiClientProvider, stopModelMapperProvider));
    this.searchRepositoryProvider = new fenrivik_common_di_ApplicationComponent_searchRepository(applicationComponentParam);
    this.provideRecentSearchesUseCaseProvider = DoubleCheck.provider(SearchStopsModule_ProvideRecentSearchesUseCaseFactory.create(searchStopsModuleParam, searchRepositoryProvider));
    this.applicationContextProvider = new fenrivik_common_di_ApplicationComponent_applicationContext(applicationComponentParam);
    // The geolocation API and the geolocation service below both draw on the same application
    // context. Each is still cached separately.
    this.provideGeolocationApiProvider = DoubleCheck.provider(SearchStopsModule_ProvideGeolocationApiFactory.create(searchStopsModuleParam, applicationContextProvider));
    this.provideSearchStopByLocationUseCaseProvider = DoubleCheck.provider(SearchStopsModule_ProvideSearchStopByLocationUseCaseFactory.create(searchStopsModuleParam, apiClientProvider, provideGeolocationApiProvider, stopModelMapperProvider));
    // The presenter receives the three cached use-case providers. When it is first built, it
    // therefore triggers construction of the stop search, recent searches and by-location use
    // cases, and through the last of these the geolocation API.
    this.providePresenterProvider = DoubleCheck.provider(SearchStopsModule_ProvidePresenterFactory.create(searchStopsModuleParam, sessionStateProvider, provideSearchStopUseCaseProvider, provideRecentSearchesUseCaseProvider, provideSearchStopByLocationUseCaseProvider));
    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    this.provideTrackerProvider = DoubleCheck.provider(SearchStopsModule_ProvideTrackerFactory.create(searchStopsModuleParam, trackerProvider));
    this.provideGeolocationServiceProvider = DoubleCheck.provider(SearchStopsModule_ProvideGeolocationServiceFactory.create(searchStopsModuleParam, applicationContextProvider));
  }

  @Override
  public void inject(SearchStopsView searchStopsView) {
    injectSearchStopsView(searchStopsView);
  }

  /**
   * The first call builds the presenter, tracker and service through their DoubleCheck wrappers.
   * Any later view injected by this same component receives those identical instances. The view is
   * returned unchanged apart from its three fields.
   */
  public final SearchStopsView injectSearchStopsView(SearchStopsView instance) {
    SearchStopsView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    SearchStopsView_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    SearchStopsView_MembersInjector.injectGeolocationService(instance, provideGeolocationServiceProvider.get());
    return instance;
  }

  public static final class Builder {
    public SearchStopsModule searchStopsModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A module left null is replaced by a new default SearchStopsModule. A missing
     * ApplicationComponent fails here with IllegalStateException naming the class, before any
     * component is created.
     */
    public SearchStopsComponent build() {
      if (searchStopsModule == null) {
        this.searchStopsModule = new SearchStopsModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchStopsComponent(searchStopsModule, applicationComponent);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws NullPointerException immediately, so build() can only see null when
      // this method was never called. Returning this allows the calls to be chained.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each nested adapter forwards get() to one ApplicationComponent method and throws
   * NullPointerException if that method returns null. It holds no cached value.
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

  public static class fenrivik_common_di_ApplicationComponent_stopModelMapper implements Provider<StopModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_stopModelMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public StopModelMapper get() {
      return Preconditions.checkNotNull(applicationComponent.stopModelMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_searchRepository implements Provider<SearchRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_searchRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SearchRepository get() {
      return Preconditions.checkNotNull(applicationComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
