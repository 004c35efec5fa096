/*
 * Builds the booking overview Presenter from ten dependencies: session state, the passenger
 * repository, four use cases (create trips, update trips, create cart, fare info), a resource
 * helper, a tracker, user preferences and remote config. The constructor, or create, stores the
 * module and the ten providers. Each get() resolves every provider in field order and passes the
 * results, positionally, to the static providePresenter, which calls
 * BookingOverviewModule.providePresenter and rejects a null result. The use-case providers can be
 * the create-cart, create-trips and fare-info factories in this package, since their Factory types
 * match. Each get() resolves every provider again, and with them any use cases those providers
 * build, so a new presenter comes with freshly resolved dependencies.
 */
package fenrivik.feature.booking.overview.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.passenger.PassengerRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class BookingOverviewModule_ProvidePresenterFactory implements Factory<Presenter<BookingOverviewUiEvent, BookingOverviewUiModel>> {
  public final BookingOverviewModule module;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<PassengerRepository> passengerRepositoryProvider;

  /**
   * Takes any Provider of this use-case type, for example
   * BookingOverviewModule_ProvideCreateTripsUseCaseFactory.
   */
  public final Provider<UseCase<CreateTripsUseCaseInput, CreateTripsUseCaseOutput>> createTripsUseCaseProvider;

  /**
   * Update-trips use case. Its generic type differs from create-trips, so the two providers cannot
   * be swapped without a type error.
   */
  public final Provider<UseCase<UpdateTripsUseCaseInput, UpdateTripsUseCaseOutput>> updateTripsUseCaseProvider;

  /**
   * Takes any Provider of this use-case type, for example
   * BookingOverviewModule_ProvideCreateCartUseCaseFactory.
   */
  public final Provider<UseCase<CreateCartUseCaseInput, CreateCartUseCaseOutput>> createCartUseCaseProvider;

  /**
   * Takes any Provider of this use-case type, for example
   * BookingOverviewModule_ProvideGetFareInfoUseCaseFactory.
   */
  public final Provider<UseCase<GetFareInfoUseCaseInput, GetFareInfoUseCaseOutput>> getFareInfoUseCaseProvider;

  public final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * The general Tracker, not the outclick-specific OutclickTracker.
   */
  public final Provider<Tracker> trackerProvider;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Parameter order here is the order used by create, get() and the module call. Adding a
   * dependency means extending all four places consistently.
   */
  public BookingOverviewModule_ProvidePresenterFactory(BookingOverviewModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<UseCase<CreateTripsUseCaseInput, CreateTripsUseCaseOutput>> createTripsUseCaseProvider,
      Provider<UseCase<UpdateTripsUseCaseInput, UpdateTripsUseCaseOutput>> updateTripsUseCaseProvider,
      Provider<UseCase<CreateCartUseCaseInput, CreateCartUseCaseOutput>> createCartUseCaseProvider,
      Provider<UseCase<GetFareInfoUseCaseInput, GetFareInfoUseCaseOutput>> getFareInfoUseCaseProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.createTripsUseCaseProvider = createTripsUseCaseProvider;
    this.updateTripsUseCaseProvider = updateTripsUseCaseProvider;
    this.createCartUseCaseProvider = createCartUseCaseProvider;
    this.getFareInfoUseCaseProvider = getFareInfoUseCaseProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.trackerProvider = trackerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Presenter<BookingOverviewUiEvent, BookingOverviewUiModel> get() {
    // Resolves all ten providers left to right before the module runs. If one throws, for example
    // the fifth (create cart), the providers after it are not resolved and no presenter is built.
    // Those earlier in the list have already been resolved, so any use cases they build have been
    // created.
    return providePresenter(module, sessionStateProvider.get(), passengerRepositoryProvider.get(), createTripsUseCaseProvider.get(), updateTripsUseCaseProvider.get(), createCartUseCaseProvider.get(), getFareInfoUseCaseProvider.get(), resourceHelperProvider.get(), trackerProvider.get(), userPreferencesProvider.get(), remoteConfigProvider.get());
  }

  public static BookingOverviewModule_ProvidePresenterFactory create(BookingOverviewModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<UseCase<CreateTripsUseCaseInput, CreateTripsUseCaseOutput>> createTripsUseCaseProvider,
      Provider<UseCase<UpdateTripsUseCaseInput, UpdateTripsUseCaseOutput>> updateTripsUseCaseProvider,
      Provider<UseCase<CreateCartUseCaseInput, CreateCartUseCaseOutput>> createCartUseCaseProvider,
      Provider<UseCase<GetFareInfoUseCaseInput, GetFareInfoUseCaseOutput>> getFareInfoUseCaseProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    // Same as the constructor. Callers can use it to wire the factory without writing new.
    return new BookingOverviewModule_ProvidePresenterFactory(module, sessionStateProvider, passengerRepositoryProvider, createTripsUseCaseProvider, updateTripsUseCaseProvider, createCartUseCaseProvider, getFareInfoUseCaseProvider, resourceHelperProvider, trackerProvider, userPreferencesProvider, remoteConfigProvider);
  }

  /**
   * Static build path shared with get(). Callers that already hold all ten dependencies can build
   * a presenter without creating the factory.
   */
  public static Presenter<BookingOverviewUiEvent, BookingOverviewUiModel> providePresenter(
      BookingOverviewModule instance, SessionState sessionState,
      PassengerRepository passengerRepository,
      UseCase<CreateTripsUseCaseInput, CreateTripsUseCaseOutput> createTripsUseCase,
      UseCase<UpdateTripsUseCaseInput, UpdateTripsUseCaseOutput> updateTripsUseCase,
      UseCase<CreateCartUseCaseInput, CreateCartUseCaseOutput> createCartUseCase,
      UseCase<GetFareInfoUseCaseInput, GetFareInfoUseCaseOutput> getFareInfoUseCase,
      ResourceHelper resourceHelper, Tracker tracker, UserPreferences userPreferences,
      RemoteConfig remoteConfig) {
    // The arguments go to the module in the same order as this method's parameters. A null
    // presenter from the module raises a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.providePresenter(sessionState, passengerRepository, createTripsUseCase, updateTripsUseCase, createCartUseCase, getFareInfoUseCase, resourceHelper, tracker, userPreferences, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
