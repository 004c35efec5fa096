/*
 * Turns the module's providePresenter method into a Provider for the trip-details presenter: each
 * get() asks the ticket repository provider for a repository and passes it to the module. A new
 * presenter is therefore made on every call unless the caller caches it.
 */
package fenrivik.feature.trip.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.trip.details.presentation.TripDetailsUiEvent;
import fenrivik.feature.trip.details.presentation.TripDetailsUiModel;
import fenrivik.repository.ticket.TicketRepository;

import javax.inject.Provider;

public final class TripDetailsModule_ProvidePresenterFactory implements Factory<Presenter<TripDetailsUiEvent, TripDetailsUiModel>> {
  public final TripDetailsModule module;

  public final Provider<TicketRepository> ticketRepositoryProvider;

  public TripDetailsModule_ProvidePresenterFactory(TripDetailsModule module,
      Provider<TicketRepository> ticketRepositoryProvider) {  
    this.module = module;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public Presenter<TripDetailsUiEvent, TripDetailsUiModel> get() {  
    return providePresenter(module, ticketRepositoryProvider.get());
  }

  public static TripDetailsModule_ProvidePresenterFactory create(TripDetailsModule module,
      Provider<TicketRepository> ticketRepositoryProvider) {  
    return new TripDetailsModule_ProvidePresenterFactory(module, ticketRepositoryProvider);
  }

  /**
   * Static entry point that needs no factory object; a null result from the module throws
   * NullPointerException instead of being returned.
   */
  public static Presenter<TripDetailsUiEvent, TripDetailsUiModel> providePresenter(
      TripDetailsModule instance, TicketRepository ticketRepository) {  
    return Preconditions.checkNotNull(instance.providePresenter(ticketRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
