/*
 * Wires the billing presenter for one component instance. The builder requires an
 * ApplicationComponent and supplies a default BookingBillingModule, then the private constructor
 * runs initialize. initialize turns the application component's userPreferences and sessionState
 * methods into providers and wraps the presenter factory in DoubleCheck. presenter() then returns
 * that one cached presenter for the life of this component. The nested provider classes query the
 * application component again on each get(), so the presenter receives whatever those methods
 * return when it is first built.
 */
package fenrivik.feature.booking.billing.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.booking.billing.presentation.BookingBillingUiEvent;
import fenrivik.feature.booking.billing.presentation.BookingBillingUiModel;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class DaggerBookingBillingComponent implements BookingBillingComponent {
  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<SessionState> sessionStateProvider;

  public Provider<Presenter<BookingBillingUiEvent, BookingBillingUiModel>> providePresenterProvider;

  private DaggerBookingBillingComponent(BookingBillingModule bookingBillingModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(bookingBillingModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final BookingBillingModule bookingBillingModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Both adapters must be assigned before the presenter provider below, because create captures
    // these field values; reordering would hand it null providers.
    this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    // DoubleCheck keeps the first presenter created, so repeated presenter() calls return the same
    // object; the raw Provider cast is what the unchecked suppression covers.
    this.providePresenterProvider = DoubleCheck.provider((Provider) BookingBillingModule_ProvidePresenterFactory.create(bookingBillingModuleParam, userPreferencesProvider, sessionStateProvider));

  }

  @Override
  public Presenter<BookingBillingUiEvent, BookingBillingUiModel> presenter() {
    // The first call builds the presenter and triggers one userPreferences and one sessionState
    // lookup on the application component; later calls return the cached presenter.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public BookingBillingModule bookingBillingModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * This builder has no setter for bookingBillingModule, so build always falls back to a new
     * default module.
     */
    public BookingBillingComponent build() {
      if (bookingBillingModule == null) {
        this.bookingBillingModule = new BookingBillingModule();
      }
      // Throws IllegalStateException when applicationComponent was never set, since every provider
      // in initialize reads from it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBookingBillingComponent(bookingBillingModule, applicationComponent);
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_userPreferences implements Provider<UserPreferences> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_userPreferences(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      // Turns a null from the application component into a NullPointerException at the point of
      // lookup.
      return Preconditions.checkNotNull(applicationComponent.userPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      // Same null check for session state; it runs each time the presenter factory runs, which
      // DoubleCheck limits to once.
      return Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
