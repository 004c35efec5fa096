/*
 * Assembles the terms and conditions presenter for one component instance. The builder takes an
 * optional module and a required ApplicationComponent, the constructor runs initialize, and
 * presenter() returns the presenter kept by DoubleCheck. Unlike the billing and error components
 * in this document, this builder accepts a module from the caller, which then receives the
 * providePresenter call. Session state reaches the presenter through the nested adapter, which
 * asks the application component on each lookup.
 */
package fenrivik.feature.booking.conditions.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.booking.conditions.presentation.BookingTermsConditionsUiEvent;
import fenrivik.feature.booking.conditions.presentation.BookingTermsConditionsUiModel;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class DaggerBookingTermsConditionsComponent implements BookingTermsConditionsComponent {
  public Provider<SessionState> sessionStateProvider;

  public Provider<Presenter<BookingTermsConditionsUiEvent, BookingTermsConditionsUiModel>> providePresenterProvider;

  private DaggerBookingTermsConditionsComponent(
      BookingTermsConditionsModule bookingTermsConditionsModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(bookingTermsConditionsModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(
      final BookingTermsConditionsModule bookingTermsConditionsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Must be set before the next line, because create captures the current field value.
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    // DoubleCheck ensures providePresenter runs at most once per component, even across threads,
    // so every presenter() call shares one instance.
    this.providePresenterProvider = DoubleCheck.provider((Provider) BookingTermsConditionsModule_ProvidePresenterFactory.create(bookingTermsConditionsModuleParam, sessionStateProvider));

  }

  @Override
  public Presenter<BookingTermsConditionsUiEvent, BookingTermsConditionsUiModel> presenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public BookingTermsConditionsModule bookingTermsConditionsModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder bookingTermsConditionsModule(
        BookingTermsConditionsModule bookingTermsConditionsModule) {
      // Rejects a null module immediately; leaving the field unset instead lets build supply a
      // default.
      this.bookingTermsConditionsModule = Preconditions.checkNotNull(bookingTermsConditionsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BookingTermsConditionsComponent build() {
      // Only reached when no module was passed, so a supplied module is never replaced.
      if (bookingTermsConditionsModule == null) {
        this.bookingTermsConditionsModule = new BookingTermsConditionsModule();
      }
      // Fails with IllegalStateException if applicationComponent was never given.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBookingTermsConditionsComponent(bookingTermsConditionsModule, applicationComponent);
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      // A null session state from the application component fails here rather than inside the
      // presenter.
      return Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
