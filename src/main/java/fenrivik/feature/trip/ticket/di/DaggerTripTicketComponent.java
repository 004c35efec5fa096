/*
 * Builds the ticket screen's object graph from a module and the application component. build
 * checks that both are set, and initialize wraps the application component's ticket repository in
 * a provider. The presenter provider hands that repository to the module's providePresenter, so
 * presenter() returns one presenter per component instance.
 */
package fenrivik.feature.trip.ticket.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.trip.ticket.presentation.TripTicketUiEvent;
import fenrivik.feature.trip.ticket.presentation.TripTicketUiModel;
import fenrivik.repository.ticket.TicketRepository;

import javax.inject.Provider;

/**
 * Supplies the ticket screen's presenter, backed by the application component's ticket repository.
 */
public final class DaggerTripTicketComponent implements TripTicketComponent {
  /**
   * Asks the application component again on every get, with no caching at this level.
   */
  public Provider<TicketRepository> ticketRepositoryProvider;

  public Provider<Presenter<TripTicketUiEvent, TripTicketUiModel>> providePresenterProvider;

  private DaggerTripTicketComponent(TripTicketModule tripTicketModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(tripTicketModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The repository provider is assigned first. The presenter lambda reads that field only when it
   * runs, on the first presenter() call.
   */
  public final void initialize(final TripTicketModule tripTicketModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.ticketRepositoryProvider = new fenrivik_common_di_ApplicationComponent_ticketRepository(applicationComponentParam);
    // The module is asked once; DoubleCheck keeps that presenter for every presenter() call.
    Provider<Presenter<TripTicketUiEvent, TripTicketUiModel>> presenterFactory = () -> Preconditions.checkNotNull(
        tripTicketModuleParam.providePresenter(ticketRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    this.providePresenterProvider = DoubleCheck.provider(presenterFactory);
  }

  @Override
  public Presenter<TripTicketUiEvent, TripTicketUiModel> presenter() {
    return providePresenterProvider.get();
  }

  /**
   * Both setters must be called before build, which throws otherwise. A null argument to either
   * setter throws at once.
   */
  public static final class Builder {
    public TripTicketModule tripTicketModule;

    public ApplicationComponent applicationComponent;

    private Builder() {  }

    public Builder tripTicketModule(TripTicketModule tripTicketModule) {
      this.tripTicketModule = Preconditions.checkNotNull(tripTicketModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public TripTicketComponent build() {
      Preconditions.checkBuilderRequirement(tripTicketModule, TripTicketModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerTripTicketComponent(tripTicketModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's ticketRepository() to a Provider. It fails with a
   * NullPointerException when that method returns null.
   */
  public static class fenrivik_common_di_ApplicationComponent_ticketRepository implements Provider<TicketRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_ticketRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TicketRepository get() {
      return Preconditions.checkNotNull(applicationComponent.ticketRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
