/*
 * Creates the passengers presenter on demand through PassengersModule. The constructor and create
 * only store the module and three providers. Each get() resolves one instance from every provider
 * and passes them to the static providePresenter, which calls the module method and rejects a null
 * result. This class caches nothing, so each get() calls the module method again; reuse comes only
 * from a caller such as DaggerPassengersComponent wrapping it in DoubleCheck.
 */
package fenrivik.feature.search.passengers.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.search.passengers.presentation.PassengersUiEvent;
import fenrivik.feature.search.passengers.presentation.PassengersUiModel;
import fenrivik.repository.discount.DiscountRepository;
import fenrivik.repository.passenger.PassengerRepository;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class PassengersModule_ProvidePresenterFactory implements
    Factory<Presenter<PassengersUiEvent, PassengersUiModel>> {
  public final PassengersModule module;

  public final Provider<DiscountRepository> discountRepositoryProvider;

  public final Provider<PassengerRepository> passengerRepositoryProvider;

  public final Provider<SessionState> sessionStateProvider;

  public PassengersModule_ProvidePresenterFactory(PassengersModule module,
      Provider<DiscountRepository> discountRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.discountRepositoryProvider = discountRepositoryProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public Presenter<PassengersUiEvent, PassengersUiModel> get() {
    // The providers are resolved in argument order (discount, passenger, session) before the
    // module method runs. A failure in any of them stops creation before the module is called.
    return providePresenter(module, discountRepositoryProvider.get(),
        passengerRepositoryProvider.get(), sessionStateProvider.get());
  }

  public static PassengersModule_ProvidePresenterFactory create(
      PassengersModule module, Provider<DiscountRepository> discountRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<SessionState> sessionStateProvider) {
    return new PassengersModule_ProvidePresenterFactory(module, discountRepositoryProvider,
        passengerRepositoryProvider, sessionStateProvider);
  }

  /**
   * Static, so a presenter can be built from instances that are already at hand without any
   * providers. A null from the module method becomes a NullPointerException with this message.
   */
  public static Presenter<PassengersUiEvent, PassengersUiModel> providePresenter(
      PassengersModule module, DiscountRepository discountRepository,
      PassengerRepository passengerRepository, SessionState sessionState) {
    return Preconditions.checkNotNull(
        module.providePresenter(discountRepository, passengerRepository, sessionState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
