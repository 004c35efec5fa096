/*
 * Connects the two bookmark screens, groups and results, to their presenters by building a graph
 * of providers from a BookmarkScreensModule and an ApplicationComponent. The Builder requires the
 * application component, supplies a default module if none was set, and constructs the component,
 * whose constructor runs initialize once. Initialize assigns every provider field in dependency
 * order; most module-built objects are wrapped in DoubleCheck so each is built at most once per
 * component and then shared. Objects owned by the application are fetched from
 * ApplicationComponent on each get and null-checked. The two inject methods then read one
 * presenter and hand it to the view.
 */
package fenrivik.feature.bookmark.screen.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.helpers.ResourceHelper;
import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.screen.presentation.group.BookmarkGroupUiEvent;
import fenrivik.feature.bookmark.screen.presentation.group.BookmarkGroupUiModel;
import fenrivik.feature.bookmark.screen.presentation.group.BookmarkGroupView;
import fenrivik.feature.bookmark.screen.presentation.group.BookmarkGroupView_MembersInjector;
import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModelMapper;
import fenrivik.feature.bookmark.screen.presentation.results.BookmarkResultsUiEvent;
import fenrivik.feature.bookmark.screen.presentation.results.BookmarkResultsUiModel;
import fenrivik.feature.bookmark.screen.presentation.results.BookmarkResultsView;
import fenrivik.feature.bookmark.screen.presentation.results.BookmarkResultsView_MembersInjector;
import fenrivik.feature.bookmark.screen.presentation.results.mapper.BookmarkResultPresentationMapper;
import fenrivik.feature.bookmark.screen.tracker.BookmarkGroupTracker;
import fenrivik.feature.bookmark.screen.tracker.BookmarkGroupTracker_Factory;
import fenrivik.feature.bookmark.screen.tracker.BookmarkResultsTracker;
import fenrivik.feature.bookmark.screen.tracker.BookmarkResultsTracker_Factory;
import fenrivik.feature.bookmark.screen.usecase.CreateSearchStateUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.CreateSearchStateUseCaseOutput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkGroupsUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkGroupsUseCaseOutput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkUseCaseOutput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkedSearchResultUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkedSearchResultUseCaseOutput;
import fenrivik.feature.bookmark.screen.usecase.PopulateBookmarksWithSelectedUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.PopulateBookmarksWithSelectedUseCaseOutput;
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkGroupUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkGroupUseCaseOutput;
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkUseCaseOutput;
import fenrivik.feature.search.usecase.CreateSearchUseCaseInput;
import fenrivik.feature.search.usecase.CreateSearchUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.SearchResultModelMapper;
import fenrivik.repository.bookmark.BookmarkRepository;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

/**
 * All provider fields are public and non-final, but they are only assigned inside initialize,
 * which the constructor calls before any inject method can run.
 */
public final class DaggerBookmarkScreensComponent implements BookmarkScreensComponent {
  public Provider<CurrencyRepository> currencyRepositoryProvider;

  public Provider<BookmarkRepository> bookmarkRepositoryProvider;

  /**
   * Memoized, so the group-list use case and the group presenter receive the same mapper instance
   * from one component.
   */
  public Provider<BookmarkGroupModelMapper>
      provideBookmarkGroupModelMapperProvider;

  public Provider<UseCase<GetBookmarkGroupsUseCaseInput, GetBookmarkGroupsUseCaseOutput>>
      provideGetBookmarkGroupsUseCaseProvider;

  public Provider<UseCase<RemoveBookmarkGroupUseCaseInput, RemoveBookmarkGroupUseCaseOutput>>
      provideRemoveBookmarkGroupUseCaseProvider;

  /**
   * Shared by both presenters, so the group and results screens read session state through the
   * same adapter.
   */
  public Provider<SessionState> sessionStateProvider;

  public Provider<Tracker> trackerProvider;

  /**
   * Not wrapped in DoubleCheck, unlike the module-built providers, so this component does not
   * cache what BookmarkGroupTracker_Factory returns.
   */
  public Provider<BookmarkGroupTracker> bookmarkGroupTrackerProvider;

  public Provider<Presenter<BookmarkGroupUiEvent, BookmarkGroupUiModel>>
          providePresenterProvider;

  public Provider<UseCase<GetBookmarkUseCaseInput, GetBookmarkUseCaseOutput>>
      provideGetBookmarkUseCaseProvider;

  public Provider<UseCase<RemoveBookmarkUseCaseInput, RemoveBookmarkUseCaseOutput>>
      provideRemoveBookmarkUseCaseUseCaseProvider;

  /**
   * Feeds both the create-search use case and the bookmarked-search-result use case.
   */
  public Provider<ApiClient> apiClientProvider;

  public Provider<ErrorModelMapper> errorModelMapperProvider;

  public Provider<SearchResultModelMapper> searchResultMapperProvider;

  public Provider<UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>>
      provideCreateSearchUseCaseProvider;

  public Provider<UseCase<GetBookmarkedSearchResultUseCaseInput, GetBookmarkedSearchResultUseCaseOutput>>
      provideGetBookmarkedSearchResultUseCaseProvider;

  /**
   * Passed to both the create-search-state use case and the results presenter; like the group
   * tracker provider it is not memoized here.
   */
  public Provider<BookmarkResultsTracker> bookmarkResultsTrackerProvider;

  public Provider<UseCase<CreateSearchStateUseCaseInput, CreateSearchStateUseCaseOutput>>
          provideCreateSearchStateUseCaseProvider;

  public Provider<BookmarkResultPresentationMapper> provideBookmarkResultPresenterMapperProvider;

  /**
   * Used twice: by the results mapper and directly by the results presenter.
   */
  public Provider<ResourceHelper> resourceHelperProvider;

  public Provider<UseCase<PopulateBookmarksWithSelectedUseCaseInput, PopulateBookmarksWithSelectedUseCaseOutput>>
      providePopulateBookmarksWithSelectedUseCaseProvider;

  public Provider<Presenter<BookmarkResultsUiEvent, BookmarkResultsUiModel>>
      provideBookmarksPresenterProvider;

  /**
   * Private, so Builder.build is the only way in, and that guarantees both arguments are non-null
   * before initialize reads them.
   */
  private DaggerBookmarkScreensComponent(BookmarkScreensModule module, ApplicationComponent component) {
    initialize(module, component);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the current value of earlier provider fields, so
   * a provider must be assigned before it is passed on; moving a line above the one that assigns
   * its dependency would hand a null provider to the factory. For example,
   * currencyRepositoryProvider is assigned just before the group model mapper that needs it.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(BookmarkScreensModule module, ApplicationComponent component) {
    // The application-level providers are thin adapters; they hold the component and ask it again
    // on every get, adding no caching of their own.
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(component);
    this.bookmarkRepositoryProvider = new fenrivik_common_di_ApplicationComponent_bookmarkRepository(component);
    this.currencyRepositoryProvider = new fenrivik_common_di_ApplicationComponent_currencyRepository(component);
    // DoubleCheck.provider returns a provider whose first get calls the module factory and whose
    // later gets return that same object.
    this.provideBookmarkGroupModelMapperProvider =
        DoubleCheck.provider(
            BookmarkScreensModule_ProvideBookmarkGroupModelMapperFactory.create(
                module, currencyRepositoryProvider));
    // Depends on both the repository adapter and the memoized group mapper assigned above.
    this.provideGetBookmarkGroupsUseCaseProvider =
        DoubleCheck.provider(
            BookmarkScreensModule_ProvideGetBookmarkGroupsUseCaseFactory.create(
                module,
                bookmarkRepositoryProvider,
                provideBookmarkGroupModelMapperProvider));
    this.provideRemoveBookmarkGroupUseCaseProvider =
        DoubleCheck.provider(
            BookmarkScreensModule_ProvideRemoveBookmarkGroupUseCaseFactory.create(
                module, bookmarkRepositoryProvider));
    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(component);
    // The tracker factory wraps trackerProvider, which must already be set by the line before.
    this.bookmarkGroupTrackerProvider = BookmarkGroupTracker_Factory.create(trackerProvider);
    // The group presenter draws on session state, the two group use cases, the shared group mapper
    // and the group tracker; being memoized, the first get builds this whole chain once.
    this.providePresenterProvider =
        DoubleCheck.provider(BookmarkScreensModule_ProvidePresenterFactory.create(
            module,
            sessionStateProvider,
            provideGetBookmarkGroupsUseCaseProvider,
            provideRemoveBookmarkGroupUseCaseProvider,
            provideBookmarkGroupModelMapperProvider, bookmarkGroupTrackerProvider)
        );
    this.provideGetBookmarkUseCaseProvider =
        DoubleCheck.provider(
            BookmarkScreensModule_ProvideGetBookmarkUseCaseFactory.create(
                module, bookmarkRepositoryProvider));
    this.provideRemoveBookmarkUseCaseUseCaseProvider =
        DoubleCheck.provider(
            BookmarkScreensModule_ProvideRemoveBookmarkUseCaseUseCaseFactory.create(
                module, bookmarkRepositoryProvider));
    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(component);
    this.errorModelMapperProvider =
        new fenrivik_common_di_ApplicationComponent_errorModelMapper(component);
    // The create-search use case combines the API client with the error mapper taken from the
    // application component.
    this.provideCreateSearchUseCaseProvider =
        DoubleCheck.provider(BookmarkScreensModule_ProvideCreateSearchUseCaseFactory.create(
            module,
            apiClientProvider,
            errorModelMapperProvider)
        );
    this.searchResultMapperProvider =
        new fenrivik_common_di_ApplicationComponent_searchResultMapper(component);
    this.provideGetBookmarkedSearchResultUseCaseProvider =
            DoubleCheck.provider(BookmarkScreensModule_ProvideGetBookmarkedSearchResultUseCaseFactory
                    .create(module,
                            apiClientProvider,
                            searchResultMapperProvider)
            );
    this.bookmarkResultsTrackerProvider = BookmarkResultsTracker_Factory.create(trackerProvider);
    // Builds on two memoized use cases and the results tracker, so those three providers have to
    // exist before this line.
    this.provideCreateSearchStateUseCaseProvider =
            DoubleCheck.provider(BookmarkScreensModule_ProvideCreateSearchStateUseCaseFactory.create
                    (module,
                            provideCreateSearchUseCaseProvider,
                            provideGetBookmarkedSearchResultUseCaseProvider,
                            bookmarkResultsTrackerProvider));
    this.resourceHelperProvider = new fenrivik_common_di_ApplicationComponent_resourceHelper(component);
    this.provideBookmarkResultPresenterMapperProvider =
            DoubleCheck.provider(BookmarkScreensModule_ProvideBookmarkResultPresenterMapperFactory
                    .create(module, resourceHelperProvider)
            );
    // Needs nothing but the module, so its position in the sequence carries no dependency.
    this.providePopulateBookmarksWithSelectedUseCaseProvider =
        DoubleCheck
            .provider(BookmarkScreensModule_ProvidePopulateBookmarksWithSelectedUseCaseFactory
                .create(module)
            );

    // The results presenter is wired from eight providers; session state, resource helper and
    // results tracker are the same provider objects passed to the other consumers above.
    this.provideBookmarksPresenterProvider =
            DoubleCheck.provider(BookmarkScreensModule_ProvideBookmarksPresenterFactory.create(
                module,
                provideGetBookmarkUseCaseProvider,
                provideRemoveBookmarkUseCaseUseCaseProvider,
                provideCreateSearchStateUseCaseProvider,
                provideBookmarkResultPresenterMapperProvider,
                providePopulateBookmarksWithSelectedUseCaseProvider,
                sessionStateProvider,
                resourceHelperProvider,
                bookmarkResultsTrackerProvider));
  }

  /**
   * Entry point the group view calls on itself; it forwards so the same field injection is also
   * available as a method that returns the view.
   */
  @Override
  public void inject(BookmarkGroupView bookmarkGroupView) {
    injectBookmarkGroupView(bookmarkGroupView);
  }

  @Override
  public void inject(BookmarkResultsView bookmarkResultsView) {
    injectBookmarkResultsView(bookmarkResultsView);
  }

  /**
   * Calls get on the memoized presenter provider, so every BookmarkGroupView injected by one
   * component shares one presenter instance; for example, injecting two group views leaves both
   * holding the same object.
   */
  public final BookmarkGroupView injectBookmarkGroupView(BookmarkGroupView instance) {
    BookmarkGroupView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Same pattern as the group view: the first call builds the results presenter and its
   * dependencies, and later calls reuse it.
   */
  public final BookmarkResultsView injectBookmarkResultsView(BookmarkResultsView instance) {
    BookmarkResultsView_MembersInjector
        .injectPresenter(instance, provideBookmarksPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs the component needs; only the application component has a setter,
   * while the module field can be assigned directly or left null for a default.
   */
  public static final class Builder {
    public BookmarkScreensModule bookmarkScreensModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on null, so a missing
     * component is reported when set rather than during injection.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BookmarkScreensComponent build() {
      // Falls back to a new module with its no-argument constructor when none was supplied.
      if (bookmarkScreensModule == null) {
        this.bookmarkScreensModule = new BookmarkScreensModule();
      }
      // Throws IllegalStateException when applicationComponent was never set, so build cannot
      // produce a component with a null dependency.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBookmarkScreensComponent(bookmarkScreensModule, applicationComponent);
    }
  }

  /**
   * Adapts one ApplicationComponent method to the Provider interface used by the module factories.
   */
  public static class fenrivik_common_di_ApplicationComponent_currencyRepository
      implements Provider<CurrencyRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_currencyRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrencyRepository get() {
      CurrencyRepository currencyRepository =
              applicationComponent.currencyRepository();
      // The component method is called on each get, and a null result is turned into a
      // NullPointerException with this message rather than passed into a factory.
      return Preconditions.checkNotNull(currencyRepository, "Cannot return null from a non-@Nullable component method");
    }
  }
  /**
   * Same adapter shape, for the bookmark repository that the group and bookmark use cases read.
   */
  public static class fenrivik_common_di_ApplicationComponent_bookmarkRepository
      implements Provider<BookmarkRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_bookmarkRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BookmarkRepository get() {
      // Not cached, so each repository-backed use case asks the application component again when
      // it is first built.
      BookmarkRepository bookmarkRepository = applicationComponent.bookmarkRepository();
      return Preconditions.checkNotNull(bookmarkRepository,
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for session state; both presenters receive this one provider object.
   */
  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      SessionState sessionState = applicationComponent.sessionState();
      return Preconditions.checkNotNull(sessionState,
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the tracker that both screen tracker factories wrap.
   */
  public static class fenrivik_common_di_ApplicationComponent_tracker
          implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      Tracker tracker = applicationComponent.tracker();
      return Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the API client used by the two search-related use cases.
   */
  public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiClient get() {
      ApiClient apiClient = applicationComponent.apiClient();
      return Preconditions.checkNotNull(apiClient,
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the error mapper used only by the create-search use case.
   */
  public static class fenrivik_common_di_ApplicationComponent_errorModelMapper
      implements Provider<ErrorModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_errorModelMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorModelMapper get() {
      ErrorModelMapper errorModelMapper = applicationComponent.errorModelMapper();
      return Preconditions.checkNotNull(errorModelMapper,
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the search result mapper used only by the bookmarked-search-result use case.
   */
  public static class fenrivik_common_di_ApplicationComponent_searchResultMapper
      implements Provider<SearchResultModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_searchResultMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SearchResultModelMapper get() {
      SearchResultModelMapper searchResultModelMapper =
          applicationComponent.searchResultMapper();
      return Preconditions.checkNotNull(searchResultModelMapper,
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the resource helper, which reaches the results mapper and the results presenter.
   */
  public static class fenrivik_common_di_ApplicationComponent_resourceHelper implements Provider<ResourceHelper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_resourceHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceHelper get() {
      ResourceHelper resourceHelper = applicationComponent.resourceHelper();
      return Preconditions.checkNotNull(resourceHelper,
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
