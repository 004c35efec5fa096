/*
 * Adapts the providePresenter method of a BookingInformationModule to Dagger's Factory interface,
 * so the booking-information presenter can be requested lazily. The factory holds the module and
 * six dependency providers; get() resolves each provider at call time and hands the values to the
 * static providePresenter, which calls the module and rejects a null result.
 * DaggerBookingInformationComponent builds it through create and wraps it in DoubleCheck, so
 * within one component the presenter is produced once.
 */
package fenrivik.feature.booking.information.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.helpers.LocaleHelper;
import fenrivik.common.helpers.ResourceHelper;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.booking.information.presentation.BookingInformationUiEvent;
import fenrivik.feature.booking.information.presentation.BookingInformationUiModel;
import fenrivik.repository.passenger.PassengerRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class BookingInformationModule_ProvidePresenterFactory implements Factory<Presenter<BookingInformationUiEvent, BookingInformationUiModel>> {
  /**
   * Module instance whose providePresenter does the actual construction; the same module serves
   * every get() call.
   */
  public final BookingInformationModule module;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<ResourceHelper> resourceHelperProvider;

  public final Provider<LocaleHelper> localeHelperProvider;

  public final Provider<PassengerRepository> passengerRepositoryProvider;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<Tracker> trackerProvider;

  public BookingInformationModule_ProvidePresenterFactory(BookingInformationModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Presenter<BookingInformationUiEvent, BookingInformationUiModel> get() {
    // Each provider is asked for a value on every call; any caching must come from the wrapping
    // provider, such as DoubleCheck in the component.
    return providePresenter(module, sessionStateProvider.get(), resourceHelperProvider.get(), localeHelperProvider.get(), passengerRepositoryProvider.get(), userPreferencesProvider.get(), trackerProvider.get());
  }

  public static BookingInformationModule_ProvidePresenterFactory create(
      BookingInformationModule module, Provider<SessionState> sessionStateProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Tracker> trackerProvider) {
    return new BookingInformationModule_ProvidePresenterFactory(module, sessionStateProvider, resourceHelperProvider, localeHelperProvider, passengerRepositoryProvider, userPreferencesProvider, trackerProvider);
  }

  /**
   * Static so the module can be invoked with already-resolved values, without going through
   * providers.
   */
  public static Presenter<BookingInformationUiEvent, BookingInformationUiModel> providePresenter(
      BookingInformationModule instance, SessionState sessionState,
      ResourceHelper resourceHelper, LocaleHelper localeHelper,
      PassengerRepository passengerRepository, UserPreferences userPreferences,
      Tracker tracker) {
    // A null from the module becomes a NullPointerException carrying this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.providePresenter(sessionState, resourceHelper, localeHelper, passengerRepository, userPreferences, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
