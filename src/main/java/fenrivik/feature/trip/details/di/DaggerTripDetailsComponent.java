/*
 * Builds the trip-details object graph: Builder takes a TripDetailsModule and an
 * ApplicationComponent, and initialize connects a ticket repository provider from the parent
 * component to the module's presenter factory. DoubleCheck caches the first presenter, so
 * presenter() returns one instance per component. The repository is fetched from the parent only
 * when that first presenter is made, and each separately built component makes its own presenter.
 */
package fenrivik.feature.trip.details.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.trip.details.presentation.TripDetailsUiEvent;
import fenrivik.feature.trip.details.presentation.TripDetailsUiModel;
import fenrivik.repository.ticket.TicketRepository;

import javax.inject.Provider;

public final class DaggerTripDetailsComponent implements TripDetailsComponent {
  public Provider<TicketRepository> ticketRepositoryProvider;

  public Provider<Presenter<TripDetailsUiEvent, TripDetailsUiModel>> providePresenterProvider;

  private DaggerTripDetailsComponent(TripDetailsModule tripDetailsModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(tripDetailsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The repository provider must exist before the factory is created, since create stores the
   * reference it receives and would otherwise capture null.
   */
  public final void initialize(final TripDetailsModule tripDetailsModuleParam,
      final ApplicationComponent applicationComponentParam) {

    this.ticketRepositoryProvider = new fenrivik_common_di_ApplicationComponent_ticketRepository(applicationComponentParam);
    this.providePresenterProvider =
        DoubleCheck.provider(
            TripDetailsModule_ProvidePresenterFactory.create(tripDetailsModuleParam, ticketRepositoryProvider));
  }

  @Override
  public Presenter<TripDetailsUiEvent, TripDetailsUiModel> presenter() {  
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public TripDetailsModule tripDetailsModule;

    public ApplicationComponent applicationComponent;

    private Builder() {  }

    /**
     * Setters reject null at once with NullPointerException, so a null module is caught here
     * rather than at build().
     */
    public Builder tripDetailsModule(TripDetailsModule tripDetailsModule) {  
      this.tripDetailsModule = Preconditions.checkNotNull(tripDetailsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Unlike the support and documents builders, both inputs are required, and no default
     * TripDetailsModule is constructed; omitting either one throws IllegalStateException naming
     * the missing class.
     */
    public TripDetailsComponent build() {  
      Preconditions.checkBuilderRequirement(tripDetailsModule, TripDetailsModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerTripDetailsComponent(tripDetailsModule, applicationComponent);
    }
  }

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
