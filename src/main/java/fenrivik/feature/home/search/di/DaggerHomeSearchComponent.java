/*
 * Wires the home search screen's object graph. An application component supplies the session
 * state, the search, passenger, currency and bookmark repositories and the tracker, and a home
 * search module turns them into three use cases and a presenter. A Builder collects both inputs,
 * and build() creates the component, whose constructor runs initialize once to link every
 * provider. The use cases and the presenter are wrapped with DoubleCheck, so each is created on
 * first request and reused for the life of this component instance. The application-level values
 * are fetched from the application component on every request instead.
 */
package fenrivik.feature.home.search.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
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
import fenrivik.repository.bookmark.BookmarkRepository;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.passenger.PassengerRepository;
import fenrivik.repository.search.SearchRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerHomeSearchComponent implements HomeSearchComponent {
  /**
   * Every provider field is null until initialize has run; the constructor runs it before the
   * component can be returned.
   */
  public Provider<SessionState> sessionStateProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<PassengerRepository> passengerRepositoryProvider;

  public Provider<CurrencyRepository> currencyRepositoryProvider;

  public Provider<UseCase<InitializeSearchStateUseCaseInput, InitializeSearchStateUseCaseOutput>> provideUseCaseInitializeSearchStateProvider;

  public Provider<UseCase<SaveRecentSearchUseCaseInput, SaveRecentSearchUseCaseOutput>> provideUseCaseSaveRecentSearchProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public Provider<UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput>> provideGetBookmarksCountUseCaseProvider;

  public Provider<Presenter<HomeSearchUiEvent, HomeSearchUiModel>> providePresenterProvider;

  private DaggerHomeSearchComponent(HomeSearchModule homeSearchModuleParam,
      ApplicationComponent applicationComponentParam) {

    // Must finish before the component is handed out, because presenter() reads
    // providePresenterProvider, which holds null until initialize assigns it.
    initialize(homeSearchModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    // The constructor is private, so a new Builder is the only way to create this component.
    return new Builder();
  }

  public final void initialize(final HomeSearchModule homeSearchModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Adapters come first because each factory created below captures the current field values at
    // creation time; a factory built from a field that is still null would fail with a
    // NullPointerException once it tries to resolve that dependency.
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    this.searchRepositoryProvider = new fenrivik_common_di_ApplicationComponent_searchRepository(applicationComponentParam);
    this.passengerRepositoryProvider = new fenrivik_common_di_ApplicationComponent_passengerRepository(applicationComponentParam);
    this.currencyRepositoryProvider = new fenrivik_common_di_ApplicationComponent_currencyRepository(applicationComponentParam);
    // DoubleCheck makes the use case one instance per component: the first get() builds it from
    // the four providers, and later calls return that same object.
    this.provideUseCaseInitializeSearchStateProvider = DoubleCheck.provider(HomeSearchModule_ProvideUseCaseInitializeSearchStateFactory.create(homeSearchModuleParam, sessionStateProvider, searchRepositoryProvider, passengerRepositoryProvider, currencyRepositoryProvider));
    // Depends only on the search repository adapter assigned above, so it can be built right after
    // that adapter.
    this.provideUseCaseSaveRecentSearchProvider = DoubleCheck.provider(HomeSearchModule_ProvideUseCaseSaveRecentSearchFactory.create(homeSearchModuleParam, searchRepositoryProvider));
    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    this.bookmarkRepositoryProvider = new fenrivik_common_di_ApplicationComponent_bookmarkRepository(applicationComponentParam);
    // The bookmark repository adapter is assigned on the line before because this factory captures
    // it here.
    this.provideGetBookmarksCountUseCaseProvider = DoubleCheck.provider(HomeSearchModule_ProvideGetBookmarksCountUseCaseFactory.create(homeSearchModuleParam, bookmarkRepositoryProvider));
    // Built last because it needs the three cached use case providers plus session state and
    // tracker; the first presenter() call therefore also builds any use case not yet created.
    this.providePresenterProvider = DoubleCheck.provider(HomeSearchModule_ProvidePresenterFactory.create(homeSearchModuleParam, sessionStateProvider, provideUseCaseInitializeSearchStateProvider, provideUseCaseSaveRecentSearchProvider, trackerProvider, provideGetBookmarksCountUseCaseProvider));
  }

  @Override
  public Presenter<HomeSearchUiEvent, HomeSearchUiModel> presenter() {
    // Returns the same presenter on every call for this component, because its provider is wrapped
    // in DoubleCheck.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    /**
     * Both fields stay null until their setter is called; build() supplies a default for the
     * module but not for the application component.
     */
    public HomeSearchModule homeSearchModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder homeSearchModule(HomeSearchModule homeSearchModule) {
      // A null argument is rejected here with a NullPointerException, so a null module can only
      // reach build() by never calling this setter.
      this.homeSearchModule = Preconditions.checkNotNull(homeSearchModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same immediate null rejection as the module setter.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public HomeSearchComponent build() {
      // The module is optional: when none was supplied, a new default HomeSearchModule is used.
      if (homeSearchModule == null) {
        this.homeSearchModule = new HomeSearchModule();
      }
      // The application component has no default; build() throws IllegalStateException naming
      // ApplicationComponent if it was never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeSearchComponent(homeSearchModule, applicationComponent);
    }
  }

  /**
   * Exposes the application component's session state as a Provider; it caches nothing, so each
   * get() calls sessionState() again.
   */
  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      // A null from the application component becomes a NullPointerException with this message
      // instead of reaching a factory.
      return Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards each request to searchRepository() with the same null check and no caching.
   */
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

  /**
   * Forwards each request to passengerRepository(); only the initialize-search-state factory
   * consumes it.
   */
  public static class fenrivik_common_di_ApplicationComponent_passengerRepository implements Provider<PassengerRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_passengerRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PassengerRepository get() {
      return Preconditions.checkNotNull(applicationComponent.passengerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards each request to currencyRepository(); only the initialize-search-state factory
   * consumes it.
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
   * Forwards each request to tracker(); the presenter factory receives this adapter directly, so
   * the tracker is fetched when the presenter is first built.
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
   * Forwards each request to bookmarkRepository(); only the bookmark count factory consumes it.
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
}
