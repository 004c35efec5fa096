/*
 * Dagger factory that builds the booking-intermediate Presenter from a BookingIntermediateModule
 * and a SessionState. Each get pulls a SessionState from its provider and passes it through the
 * static providePresenter, which rejects a null presenter. create gives components a way to obtain
 * the factory without calling the constructor.
 */
package fenrivik.feature.booking.intermediate.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.repository.state.SessionState;
import fenrivik.feature.booking.intermediate.presentation.BookingIntermediateUiEvent;
import fenrivik.feature.booking.intermediate.presentation.BookingIntermediateUiModel;

import javax.inject.Provider;

public final class BookingIntermediateModule_ProvidePresenterFactory implements Factory<Presenter<BookingIntermediateUiEvent, BookingIntermediateUiModel>> {
  public final BookingIntermediateModule module;

  public final Provider<SessionState> sessionStateProvider;

  public BookingIntermediateModule_ProvidePresenterFactory(BookingIntermediateModule module,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public Presenter<BookingIntermediateUiEvent, BookingIntermediateUiModel> get() {
    // There is no caching here, so each call queries the provider and the module again unless the
    // caller wraps this factory, as the component does with DoubleCheck.
    return providePresenter(module, sessionStateProvider.get());
  }

  public static BookingIntermediateModule_ProvidePresenterFactory create(
      BookingIntermediateModule module, Provider<SessionState> sessionStateProvider) {
    return new BookingIntermediateModule_ProvidePresenterFactory(module, sessionStateProvider);
  }

  public static Presenter<BookingIntermediateUiEvent, BookingIntermediateUiModel> providePresenter(
      BookingIntermediateModule instance, SessionState sessionState) {
    // It is static so it can run without a factory instance, and a null from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
