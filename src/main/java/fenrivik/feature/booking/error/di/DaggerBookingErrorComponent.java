/*
 * Builds the booking error objects and injects them into a BookingErrorView rather than returning
 * a presenter directly. initialize creates the session state adapter first, then a cached use case
 * provider, then a cached presenter provider that depends on both. That order matters because each
 * factory captures the providers already assigned. inject fills the view's presenter through its
 * members injector. Because both providers are wrapped in DoubleCheck, every view injected by one
 * component gets the same presenter, built around a single use case.
 */
package fenrivik.feature.booking.error.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.booking.error.presentation.BookingErrorUiEvent;
import fenrivik.feature.booking.error.presentation.BookingErrorUiModel;
import fenrivik.feature.booking.error.presentation.BookingErrorView;
import fenrivik.feature.booking.error.presentation.BookingErrorView_MembersInjector;
import fenrivik.feature.payment.usecase.UpdateOrderPaymentUseCaseInput;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

import kotlin.Unit;

public final class DaggerBookingErrorComponent implements BookingErrorComponent {
  public Provider<SessionState> sessionStateProvider;

  public Provider<UseCase<UpdateOrderPaymentUseCaseInput, Unit>> provideUpdateOrderPaymentUseCaseProvider;

  public Provider<Presenter<BookingErrorUiEvent, BookingErrorUiModel>> providePresenterProvider;

  private DaggerBookingErrorComponent(BookingErrorModule bookingErrorModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(bookingErrorModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final BookingErrorModule bookingErrorModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    // Assigned before the presenter provider so that the presenter factory receives this cached
    // provider rather than null.
    this.provideUpdateOrderPaymentUseCaseProvider = DoubleCheck.provider((Provider) BookingErrorModule_ProvideUpdateOrderPaymentUseCaseFactory.create(bookingErrorModuleParam, sessionStateProvider));
    // With both providers cached, the first inject call builds the use case and the presenter;
    // later calls reuse them.
    this.providePresenterProvider = DoubleCheck.provider((Provider) BookingErrorModule_ProvidePresenterFactory.create(bookingErrorModuleParam, sessionStateProvider, provideUpdateOrderPaymentUseCaseProvider));

  }

  @Override
  public void inject(BookingErrorView view) {
    // The void inject delegates to the returning variant and discards the view it hands back.
    injectBookingErrorView(view);
  }

  public final BookingErrorView injectBookingErrorView(BookingErrorView instance) {
    // Sets the presenter on the view; the first call here is what creates the use case and the
    // presenter.
    BookingErrorView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    public BookingErrorModule bookingErrorModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * This builder has no setter for bookingErrorModule, so build always uses a new default
     * module.
     */
    public BookingErrorComponent build() {
      if (bookingErrorModule == null) {
        this.bookingErrorModule = new BookingErrorModule();
      }
      // Throws IllegalStateException when applicationComponent was not set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBookingErrorComponent(bookingErrorModule, applicationComponent);
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      // On the first inject this runs twice: once when the presenter factory fetches session
      // state, then again when the use case factory does. A null from either call throws here.
      return Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
