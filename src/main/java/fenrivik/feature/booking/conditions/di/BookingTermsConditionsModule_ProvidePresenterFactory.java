/*
 * Builds the terms and conditions presenter from a SessionState that get() pulls from its provider
 * and passes to the module's providePresenter. create wraps a module and a provider into a
 * factory. The static providePresenter is the single path that both get() and direct callers use,
 * and it rejects a null result.
 */
package fenrivik.feature.booking.conditions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.booking.conditions.presentation.BookingTermsConditionsUiEvent;
import fenrivik.feature.booking.conditions.presentation.BookingTermsConditionsUiModel;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class BookingTermsConditionsModule_ProvidePresenterFactory implements Factory<Presenter<BookingTermsConditionsUiEvent, BookingTermsConditionsUiModel>> {
  public final BookingTermsConditionsModule module;

  public final Provider<SessionState> sessionStateProvider;

  public BookingTermsConditionsModule_ProvidePresenterFactory(BookingTermsConditionsModule module,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public Presenter<BookingTermsConditionsUiEvent, BookingTermsConditionsUiModel> get() {
    // No caching happens here; each get() makes a new call to the module unless the caller wraps
    // this factory.
    return providePresenter(module, sessionStateProvider.get());
  }

  public static BookingTermsConditionsModule_ProvidePresenterFactory create(
      BookingTermsConditionsModule module, Provider<SessionState> sessionStateProvider) {
    return new BookingTermsConditionsModule_ProvidePresenterFactory(module, sessionStateProvider);
  }

  public static Presenter<BookingTermsConditionsUiEvent, BookingTermsConditionsUiModel> providePresenter(
      BookingTermsConditionsModule instance, SessionState sessionState) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePresenter(sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
