/*
 * Wires the booking overview's object graph: a Builder collects a BookingOverviewModule and an
 * ApplicationComponent, and initialize() turns them into a chain of providers that ends in the
 * presenter. App-wide objects such as the session state, API client, mappers, repositories,
 * tracker, preferences and remote config come through small adapter classes that ask the
 * ApplicationComponent on each get() and reject null. The four use cases and the presenter are
 * wrapped in DoubleCheck, so each is built at most once per component and then reused. Nothing is
 * constructed until presenter() is first called, which pulls the use cases and adapters through
 * the chain.
 */
package fenrivik.feature.booking.overview.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.helpers.ResourceHelper;
import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiEvent;
import fenrivik.feature.booking.overview.presentation.BookingOverviewUiModel;
import fenrivik.feature.booking.overview.usecase.CreateCartUseCaseInput;
import fenrivik.feature.booking.overview.usecase.CreateCartUseCaseOutput;
import fenrivik.feature.booking.overview.usecase.CreateTripsUseCaseInput;
import fenrivik.feature.booking.overview.usecase.CreateTripsUseCaseOutput;
import fenrivik.feature.booking.overview.usecase.GetFareInfoUseCaseInput;
import fenrivik.feature.booking.overview.usecase.GetFareInfoUseCaseOutput;
import fenrivik.feature.booking.overview.usecase.UpdateTripsUseCaseInput;
import fenrivik.feature.booking.overview.usecase.UpdateTripsUseCaseOutput;
import fenrivik.model.mapper.CartModelMapper;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.model.mapper.FareModelMapper;
import fenrivik.model.mapper.TripModelMapper;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.passenger.PassengerRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerBookingOverviewComponent implements BookingOverviewComponent {
  /**
   * Every provider field is assigned exactly once, inside initialize(), which the private
   * constructor runs before the component can be used.
   */
  public Provider<SessionState> sessionStateProvider;

  public Provider<PassengerRepository> passengerRepositoryProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<TripModelMapper> tripMapperProvider;

  public Provider<ErrorModelMapper> errorModelMapperProvider;

  /**
   * Holds a DoubleCheck-wrapped factory, so the presenter and any later reader share one
   * create-trips use case for the life of this component.
   */
  public Provider<UseCase<CreateTripsUseCaseInput, CreateTripsUseCaseOutput>> provideCreateTripsUseCaseProvider;

  public Provider<UseCase<UpdateTripsUseCaseInput, UpdateTripsUseCaseOutput>> provideUpdateTripsUseCaseProvider;

  public Provider<CartModelMapper> cartMapperProvider;

  public Provider<UseCase<CreateCartUseCaseInput, CreateCartUseCaseOutput>> provideCreateCartUseCaseProvider;

  public Provider<FareModelMapper> fareModelMapperProvider;

  public Provider<CurrencyRepository> currencyRepositoryProvider;

  public Provider<UseCase<GetFareInfoUseCaseInput, GetFareInfoUseCaseOutput>> provideGetFareInfoUseCaseProvider;

  public Provider<ResourceHelper> resourceHelperProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<RemoteConfig> remoteConfigProvider;

  public Provider<Presenter<BookingOverviewUiEvent, BookingOverviewUiModel>> providePresenterProvider;

  /**
   * Only reachable through Builder.build(), which has already rejected a missing module or
   * application component.
   */
  private DaggerBookingOverviewComponent(
      BookingOverviewModule bookingOverviewModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(bookingOverviewModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory's create() captures the current value of the provider fields
   * it is given, so every field must be assigned before the line that passes it on. If
   * apiClientProvider were set after the trips factories, they would hold null and fail with a
   * NullPointerException on their first get().
   */
  @SuppressWarnings("unchecked")
  public final void initialize(
      final BookingOverviewModule bookingOverviewModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // These adapters are not cached; each get() calls the ApplicationComponent again, so whether
    // the same object comes back depends on that component.
    this.sessionStateProvider =
        new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    this.passengerRepositoryProvider =
        new fenrivik_common_di_ApplicationComponent_passengerRepository(applicationComponentParam);
    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
    this.tripMapperProvider = new fenrivik_common_di_ApplicationComponent_tripMapper(applicationComponentParam);
    this.errorModelMapperProvider = new fenrivik_common_di_ApplicationComponent_errorModelMapper(applicationComponentParam);
    // DoubleCheck.provider memoizes: the first get() runs the factory under a lock and stores the
    // result, and later calls return that same instance.
    this.provideCreateTripsUseCaseProvider =
        DoubleCheck.provider(
            BookingOverviewModule_ProvideCreateTripsUseCaseFactory.create(
                bookingOverviewModuleParam,
                apiClientProvider,
                tripMapperProvider,
                errorModelMapperProvider,
                sessionStateProvider));
    // Takes the same four inputs as the create-trips use case but gets its own DoubleCheck, so the
    // two use cases are cached separately.
    this.provideUpdateTripsUseCaseProvider =
        DoubleCheck.provider(
            BookingOverviewModule_ProvideUpdateTripsUseCaseFactory.create(
                bookingOverviewModuleParam,
                apiClientProvider,
                tripMapperProvider,
                errorModelMapperProvider,
                sessionStateProvider));
    this.cartMapperProvider = new fenrivik_common_di_ApplicationComponent_cartMapper(applicationComponentParam);
    // Uses the cart mapper where the trips use cases use the trip mapper; the API client, error
    // mapper and session state providers are shared with them.
    this.provideCreateCartUseCaseProvider =
        DoubleCheck.provider(
            BookingOverviewModule_ProvideCreateCartUseCaseFactory.create(
                bookingOverviewModuleParam,
                apiClientProvider,
                cartMapperProvider,
                errorModelMapperProvider,
                sessionStateProvider));
    this.fareModelMapperProvider = new fenrivik_common_di_ApplicationComponent_fareModelMapper(applicationComponentParam);
    this.currencyRepositoryProvider =
        new fenrivik_common_di_ApplicationComponent_currencyRepository(applicationComponentParam);
    // The fare-info use case takes the currency repository in place of the session state.
    this.provideGetFareInfoUseCaseProvider =
        DoubleCheck.provider(
            BookingOverviewModule_ProvideGetFareInfoUseCaseFactory.create(
                bookingOverviewModuleParam,
                apiClientProvider,
                fareModelMapperProvider,
                errorModelMapperProvider,
                currencyRepositoryProvider));
    this.resourceHelperProvider = new fenrivik_common_di_ApplicationComponent_resourceHelper(applicationComponentParam);
    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);
    this.remoteConfigProvider = new fenrivik_common_di_ApplicationComponent_remoteConfig(applicationComponentParam);
    // The presenter factory receives the cached use-case providers rather than built use cases, so
    // any use case it draws from them is the same instance this component holds.
    this.providePresenterProvider =
        DoubleCheck.provider(
            BookingOverviewModule_ProvidePresenterFactory.create(
                bookingOverviewModuleParam,
                sessionStateProvider,
                passengerRepositoryProvider,
                provideCreateTripsUseCaseProvider,
                provideUpdateTripsUseCaseProvider,
                provideCreateCartUseCaseProvider,
                provideGetFareInfoUseCaseProvider,
                resourceHelperProvider,
                trackerProvider,
                userPreferencesProvider,
                remoteConfigProvider));
  }

  @Override
  public Presenter<BookingOverviewUiEvent, BookingOverviewUiModel> presenter() {
    return providePresenterProvider.get();
  }

  /**
   * Both setters must be called before build(); build() throws IllegalStateException naming the
   * class of whichever value is still missing.
   */
  public static final class Builder {
    public BookingOverviewModule bookingOverviewModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    public BookingOverviewComponent build() {
      Preconditions.checkBuilderRequirement(bookingOverviewModule, BookingOverviewModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The builder's fields are read only here, so calling a setter again before build() simply
      // replaces the earlier value.
      return new DaggerBookingOverviewComponent(bookingOverviewModule, applicationComponent);
    }

    public Builder bookingOverviewModule(BookingOverviewModule bookingOverviewModule) {
      // Null is rejected at once with a NullPointerException instead of surfacing later as a
      // missing requirement in build().
      this.bookingOverviewModule = Preconditions.checkNotNull(bookingOverviewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent method to a Provider; the remaining nested classes follow the
   * same pattern, each bound to a different accessor.
   */
  public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiClient get() {
      // The application component's accessor is called on every get(), and a null result throws a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          applicationComponent.apiClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the create-cart use case.
   */
  public static class fenrivik_common_di_ApplicationComponent_cartMapper implements Provider<CartModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_cartMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CartModelMapper get() {
      return Preconditions.checkNotNull(
          applicationComponent.cartMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the fare-info use case.
   */
  public static class fenrivik_common_di_ApplicationComponent_currencyRepository implements Provider<CurrencyRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_currencyRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CurrencyRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.currencyRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The error mapper from this adapter is shared by all four use-case factories.
   */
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

  public static class fenrivik_common_di_ApplicationComponent_fareModelMapper implements Provider<FareModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_fareModelMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FareModelMapper get() {
      return Preconditions.checkNotNull(
          applicationComponent.fareModelMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed straight to the presenter factory and not to any use case.
   */
  public static class fenrivik_common_di_ApplicationComponent_passengerRepository implements Provider<PassengerRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_passengerRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PassengerRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.passengerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the tracker, resource helper and user preferences adapters, this one is consumed only by
   * the presenter factory.
   */
  public static class fenrivik_common_di_ApplicationComponent_remoteConfig implements Provider<RemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_remoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RemoteConfig get() {
      return Preconditions.checkNotNull(
          applicationComponent.remoteConfig(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_resourceHelper implements Provider<ResourceHelper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_resourceHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.resourceHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Session state goes both to the presenter and to the create-trips, update-trips and create-cart
   * use cases, each fetching it through this same adapter instance.
   */
  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      return Preconditions.checkNotNull(
          applicationComponent.sessionState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_tracker implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.tracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the create-trips and update-trips factories only.
   */
  public static class fenrivik_common_di_ApplicationComponent_tripMapper implements Provider<TripModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_tripMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TripModelMapper get() {
      return Preconditions.checkNotNull(
          applicationComponent.tripMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * As with every adapter here, a null from the application component stops the presenter from
   * being built rather than being injected.
   */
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
}
