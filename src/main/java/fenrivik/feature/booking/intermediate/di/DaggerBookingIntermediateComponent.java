/*
 * Dagger component implementation that exposes the booking-intermediate Presenter. Its Builder
 * takes a required ApplicationComponent and an optional BookingIntermediateModule. The
 * constructor's call to initialize then wires a SessionState provider, which reads from the
 * ApplicationComponent, into a DoubleCheck-wrapped presenter factory. As a result, presenter
 * returns the same instance on every call to one component.
 */
package fenrivik.feature.booking.intermediate.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.repository.state.SessionState;
import fenrivik.feature.booking.intermediate.presentation.BookingIntermediateUiEvent;
import fenrivik.feature.booking.intermediate.presentation.BookingIntermediateUiModel;

import javax.inject.Provider;

public final class DaggerBookingIntermediateComponent implements BookingIntermediateComponent {
  /**
   * Adapter over applicationComponent.sessionState(), queried only when the presenter is first
   * built.
   */
  public Provider<SessionState> sessionStateProvider;

  public Provider<Presenter<BookingIntermediateUiEvent, BookingIntermediateUiModel>> providePresenterProvider;

  private DaggerBookingIntermediateComponent(BookingIntermediateModule bookingIntermediateModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(bookingIntermediateModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final BookingIntermediateModule bookingIntermediateModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    // DoubleCheck caches the first result, so the module's providePresenter runs at most once per
    // component and SessionState is read only then.
    this.providePresenterProvider = DoubleCheck.provider(BookingIntermediateModule_ProvidePresenterFactory.create(bookingIntermediateModuleParam, sessionStateProvider));
  }

  @Override
  public Presenter<BookingIntermediateUiEvent, BookingIntermediateUiModel> presenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public BookingIntermediateModule bookingIntermediateModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder bookingIntermediateModule(BookingIntermediateModule bookingIntermediateModule) {
      // A null module is rejected here at once, not later at build time.
      this.bookingIntermediateModule = Preconditions.checkNotNull(bookingIntermediateModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BookingIntermediateComponent build() {
      // The module is optional, and when it was not set a default one is made with its no-arg
      // constructor.
      if (bookingIntermediateModule == null) {
        this.bookingIntermediateModule = new BookingIntermediateModule();
      }
      // The ApplicationComponent is required, and build throws IllegalStateException if it was
      // never set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBookingIntermediateComponent(bookingIntermediateModule, applicationComponent);
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      // A null from sessionState() raises NullPointerException here on each get.
      return Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
