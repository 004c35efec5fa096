/*
 * Builds the home-trips object graph from an ApplicationComponent and a HomeTripsModule, and hands
 * out the trips presenter. The Builder collects both inputs, and the private constructor runs
 * initialize once to wire the providers. Small adapter classes fetch shared objects from the
 * application component on every get. The use case and the presenter come from module factories
 * wrapped in DoubleCheck, so each is built at most once per component. Nothing is constructed
 * until presenter() is first called, and that call pulls the use case and its inputs through the
 * chain.
 */
package fenrivik.feature.home.trips.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.home.trips.presentation.HomeTripsUiEvent;
import fenrivik.feature.home.trips.presentation.HomeTripsUiModel;
import fenrivik.feature.home.trips.usecase.RetrieveTripsUseCase;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.TicketModelMapper;
import fenrivik.notifications.tripreminder.TripReminderScheduler;
import fenrivik.repository.document.DocumentRepository;
import fenrivik.repository.ticket.TicketRepository;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class DaggerHomeTripsComponent implements HomeTripsComponent {
  /**
   * Provider fields are non-final because initialize assigns them after the constructor starts,
   * and the factories keep the Provider objects they are given at creation time.
   */
  public Provider<TicketRepository> ticketRepositoryProvider;

  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<TicketModelMapper> ticketMapperProvider;

  public Provider<ErrorModelMapper> errorModelMapperProvider;

  /**
   * Memoized: the first get builds the use case, and later calls on this component return that
   * same instance.
   */
  public Provider<RetrieveTripsUseCase> providesUseCaseRetrieveTripProvider;

  public Provider<TripReminderScheduler> tripReminderSchedulerProvider;

  public Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * Memoized like the use case provider, so this component only ever hands out one presenter.
   */
  public Provider<Presenter<HomeTripsUiEvent, HomeTripsUiModel>> providePresenterProvider;

  private DaggerHomeTripsComponent(HomeTripsModule homeTripsModuleParam,
      ApplicationComponent applicationComponentParam) {

    // All wiring happens in initialize; until it runs, every provider field is null and
    // presenter() would fail.
    initialize(homeTripsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final HomeTripsModule homeTripsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Adapter providers are assigned first because the create calls below read these fields
    // immediately. Moving a factory above the line that sets one of its inputs would pass null
    // into that factory.
    this.ticketRepositoryProvider = new fenrivik_common_di_ApplicationComponent_ticketRepository(applicationComponentParam);
    this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);
    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
    this.ticketMapperProvider = new fenrivik_common_di_ApplicationComponent_ticketMapper(applicationComponentParam);
    this.errorModelMapperProvider = new fenrivik_common_di_ApplicationComponent_errorModelMapper(applicationComponentParam);
    // DoubleCheck caches the first result under a lock, so concurrent first calls still yield one
    // use case; the bare factory would build a new one on every get.
    this.providesUseCaseRetrieveTripProvider =
        DoubleCheck.provider(
            HomeTripsModule_ProvidesUseCaseRetrieveTripFactory.create(
                homeTripsModuleParam,
                ticketRepositoryProvider,
                userPreferencesProvider,
                apiClientProvider,
                ticketMapperProvider,
                errorModelMapperProvider));
    this.tripReminderSchedulerProvider = new fenrivik_common_di_ApplicationComponent_tripReminderScheduler(applicationComponentParam);
    this.documentRepositoryProvider = new fenrivik_common_di_ApplicationComponent_documentRepository(applicationComponentParam);
    // Uses providesUseCaseRetrieveTripProvider, so it must come after that assignment; the
    // presenter then receives the cached use case.
    this.providePresenterProvider =
        DoubleCheck.provider(
            HomeTripsModule_ProvidePresenterFactory.create(
                homeTripsModuleParam,
                userPreferencesProvider,
                tripReminderSchedulerProvider,
                documentRepositoryProvider,
                providesUseCaseRetrieveTripProvider));
  }

  @Override
  public Presenter<HomeTripsUiEvent, HomeTripsUiModel> presenter() {
    // The first call builds the presenter and, through its factory, the use case and all its
    // inputs. Later calls on the same component return that instance.
    return providePresenterProvider.get();
  }

  /**
   * Collects the two inputs for the component; only applicationComponent is required.
   */
  public static final class Builder {
    public HomeTripsModule homeTripsModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder homeTripsModule(HomeTripsModule homeTripsModule) {
      // An explicit null is rejected here with a NullPointerException, and does not fall back to
      // the default module that build supplies.
      this.homeTripsModule = Preconditions.checkNotNull(homeTripsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public HomeTripsComponent build() {
      // When homeTripsModule(...) was never called, a fresh default HomeTripsModule is used
      // instead, so callers may skip that setter.
      if (homeTripsModule == null) {
        this.homeTripsModule = new HomeTripsModule();
      }
      // Throws IllegalStateException naming ApplicationComponent if applicationComponent(...) was
      // never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeTripsComponent(homeTripsModule, applicationComponent);
    }
  }

  /**
   * Each adapter holds only the application component and asks it again on every get, keeping no
   * copy. A null result fails fast with a NullPointerException carrying the message below.
   */
  public static class fenrivik_common_di_ApplicationComponent_ticketRepository implements Provider<TicketRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_ticketRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TicketRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.ticketRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_userPreferences implements Provider<UserPreferences> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_userPreferences(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          applicationComponent.userPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the use case factory, not by the presenter factory.
   */
  public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(
          applicationComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_ticketMapper implements Provider<TicketModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_ticketMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TicketModelMapper get() {
      return Preconditions.checkNotNull(
          applicationComponent.ticketMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_errorModelMapper implements Provider<ErrorModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_errorModelMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorModelMapper get() {
      return Preconditions.checkNotNull(
          applicationComponent.errorModelMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the presenter factory.
   */
  public static class fenrivik_common_di_ApplicationComponent_tripReminderScheduler implements Provider<TripReminderScheduler> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_tripReminderScheduler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TripReminderScheduler get() {
      return Preconditions.checkNotNull(
          applicationComponent.tripReminderScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the presenter factory, alongside the scheduler and user preferences.
   */
  public static class fenrivik_common_di_ApplicationComponent_documentRepository implements Provider<DocumentRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_documentRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DocumentRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.documentRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
