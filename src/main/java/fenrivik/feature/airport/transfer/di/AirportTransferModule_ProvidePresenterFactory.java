/*
 * Supplies the airport transfer presenter: get() pulls a SessionState from its provider on every
 * call and passes it to the module's providePresenter. The static create and providePresenter
 * helpers let a component build this factory or make the call with a SessionState it already has.
 * A null presenter from the module is rejected with a NullPointerException instead of being handed
 * on.
 */
package fenrivik.feature.airport.transfer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.airport.transfer.presentation.AirportTransferUiEvent;
import fenrivik.feature.airport.transfer.presentation.AirportTransferUiModel;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class AirportTransferModule_ProvidePresenterFactory implements Factory<Presenter<AirportTransferUiEvent, AirportTransferUiModel>> {
  public final AirportTransferModule module;

  public final Provider<SessionState> sessionStateProvider;

  public AirportTransferModule_ProvidePresenterFactory(AirportTransferModule module,
      Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public Presenter<AirportTransferUiEvent, AirportTransferUiModel> get() {
    // Nothing is cached here, so each call builds a new presenter unless the caller wraps this
    // factory, as DaggerAirportTransferComponent does with DoubleCheck.
    return providePresenter(module, sessionStateProvider.get());
  }

  public static AirportTransferModule_ProvidePresenterFactory create(AirportTransferModule module,
      Provider<SessionState> sessionStateProvider) {
    return new AirportTransferModule_ProvidePresenterFactory(module, sessionStateProvider);
  }

  public static Presenter<AirportTransferUiEvent, AirportTransferUiModel> providePresenter(AirportTransferModule instance,
       SessionState sessionState) {
    Presenter<AirportTransferUiEvent, AirportTransferUiModel> provided = instance.providePresenter(sessionState);
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
