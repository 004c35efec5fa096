/*
 * Wires the booking-information feature graph on top of an ApplicationComponent using Dagger. The
 * Builder requires an ApplicationComponent and supplies a default BookingInformationModule; the
 * constructor then runs initialize, which wraps six application-level accessors in small Provider
 * adapters and feeds them, with the module, into the presenter factory. That factory is wrapped in
 * DoubleCheck, so presenter() returns one shared presenter per component instance, created on
 * first request. Each adapter calls its ApplicationComponent method on every get() and fails with
 * NullPointerException if it returns null.
 */
package fenrivik.feature.booking.information.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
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

public final class DaggerBookingInformationComponent implements BookingInformationComponent {
  /**
   * Assigned by initialize, which the constructor calls, so these fields are non-null in any
   * instance handed out by Builder.build.
   */
  public Provider<SessionState> sessionStateProvider;

  public Provider<ResourceHelper> resourceHelperProvider;

  public Provider<LocaleHelper> localeHelperProvider;

  public Provider<PassengerRepository> passengerRepositoryProvider;

  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<Tracker> trackerProvider;

  /**
   * Holds the DoubleCheck wrapper, so repeated presenter() calls return the same object for this
   * component.
   */
  public Provider<Presenter<BookingInformationUiEvent, BookingInformationUiModel>> providePresenterProvider;

  private DaggerBookingInformationComponent(BookingInformationModule bookingInformationModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(bookingInformationModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each adapter field is assigned before the line that passes it to
   * BookingInformationModule_ProvidePresenterFactory.create, which stores the references it
   * receives; reordering would give the factory null providers and make the first presenter() call
   * throw NullPointerException.
   */
  public final void initialize(final BookingInformationModule bookingInformationModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    this.resourceHelperProvider = new fenrivik_common_di_ApplicationComponent_resourceHelper(applicationComponentParam);
    this.localeHelperProvider = new fenrivik_common_di_ApplicationComponent_localeHelper(applicationComponentParam);
    this.passengerRepositoryProvider = new fenrivik_common_di_ApplicationComponent_passengerRepository(applicationComponentParam);
    this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);
    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    // DoubleCheck makes the presenter lazy and single per component: nothing is built until the
    // first presenter() call, and that instance is reused afterwards.
    this.providePresenterProvider = DoubleCheck.provider(BookingInformationModule_ProvidePresenterFactory.create(bookingInformationModuleParam, sessionStateProvider, resourceHelperProvider, localeHelperProvider, passengerRepositoryProvider, userPreferencesProvider, trackerProvider));
  }

  @Override
  public Presenter<BookingInformationUiEvent, BookingInformationUiModel> presenter() {
    // The first call triggers the module and all six application accessors; later calls return the
    // cached presenter without touching them.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public BookingInformationModule bookingInformationModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected here with NullPointerException, at the setter, rather than later at
      // build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A module left null is replaced with a new BookingInformationModule, while a missing
     * ApplicationComponent makes checkBuilderRequirement throw IllegalStateException, so build()
     * only succeeds after applicationComponent(...) has been called with a non-null value.
     */
    public BookingInformationComponent build() {
      if (bookingInformationModule == null) {
        this.bookingInformationModule = new BookingInformationModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBookingInformationComponent(bookingInformationModule, applicationComponent);
    }
  }

  /**
   * Adapter that defers to ApplicationComponent.sessionState() on each get(), so the value is
   * looked up lazily and never cached here; the five classes below follow the same pattern for
   * their own accessor.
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

  public static class fenrivik_common_di_ApplicationComponent_resourceHelper implements Provider<ResourceHelper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_resourceHelper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceHelper get() {
      return Preconditions.checkNotNull(applicationComponent.resourceHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  public static class fenrivik_common_di_ApplicationComponent_tracker implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      // A null from tracker() surfaces as NullPointerException with this message at the moment the
      // presenter is first built.
      return Preconditions.checkNotNull(applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
