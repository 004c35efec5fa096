/*
 * Supplies the billing screen's presenter by passing the current UserPreferences and SessionState
 * to the module's providePresenter method. Each get() first fetches both values from their
 * providers. The static create method lets a component build the factory, and the static
 * providePresenter lets it call the module directly. Constructing the factory does no work, so
 * neither provider is touched until get() runs.
 */
package fenrivik.feature.booking.billing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.booking.billing.presentation.BookingBillingUiEvent;
import fenrivik.feature.booking.billing.presentation.BookingBillingUiModel;
import fenrivik.repository.state.SessionState;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class BookingBillingModule_ProvidePresenterFactory implements Factory<Presenter<BookingBillingUiEvent, BookingBillingUiModel>> {
  public final BookingBillingModule module;

  public final Provider<UserPreferences> userPreferencesProvider;

  public final Provider<SessionState> sessionStateProvider;

  public BookingBillingModule_ProvidePresenterFactory(BookingBillingModule module,
      Provider<UserPreferences> userPreferencesProvider, Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public Presenter<BookingBillingUiEvent, BookingBillingUiModel> get() {
    // Each call pulls fresh values from both providers, left to right; any reuse of the presenter
    // comes from whatever wraps this factory, such as the DoubleCheck in the component.
    return providePresenter(module, userPreferencesProvider.get(), sessionStateProvider.get());
  }

  public static BookingBillingModule_ProvidePresenterFactory create(BookingBillingModule module,
      Provider<UserPreferences> userPreferencesProvider, Provider<SessionState> sessionStateProvider) {
    return new BookingBillingModule_ProvidePresenterFactory(module, userPreferencesProvider, sessionStateProvider);
  }

  public static Presenter<BookingBillingUiEvent, BookingBillingUiModel> providePresenter(BookingBillingModule instance,
      UserPreferences userPreferences, SessionState sessionState) {
    // A null result from the module throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providePresenter(userPreferences, sessionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
