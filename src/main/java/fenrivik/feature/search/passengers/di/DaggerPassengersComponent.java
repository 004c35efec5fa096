/*
 * Builds the passengers presenter from services held by an ApplicationComponent. Three small
 * adapters wrap that component's accessors as Providers, and those Providers feed
 * PassengersModule_ProvidePresenterFactory. The factory's result is wrapped in DoubleCheck, so
 * this component builds the presenter once and hands back that same instance on every later call.
 * Callers go through builder(), must set applicationComponent, may set passengersModule, and then
 * call build(). The constructor runs initialize once, and nothing is fetched from the application
 * component until presenter() is first called.
 */
package fenrivik.feature.search.passengers.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.search.passengers.presentation.PassengersUiEvent;
import fenrivik.feature.search.passengers.presentation.PassengersUiModel;
import fenrivik.repository.discount.DiscountRepository;
import fenrivik.repository.passenger.PassengerRepository;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class DaggerPassengersComponent implements PassengersComponent {
  public Provider<DiscountRepository> discountRepositoryProvider;

  public Provider<PassengerRepository> passengerRepositoryProvider;

  public Provider<SessionState> sessionStateProvider;

  public Provider<Presenter<PassengersUiEvent, PassengersUiModel>> providePresenterProvider;

  private DaggerPassengersComponent(PassengersModule passengersModule,
      ApplicationComponent applicationComponent) {
    initialize(passengersModule, applicationComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final PassengersModule passengersModule,
      final ApplicationComponent applicationComponent) {
    // The order of these steps matters: the three adapter fields must be assigned before the
    // factory is created, because create captures the provider references it is given at that
    // moment, and a later assignment would leave the factory holding nulls.
    this.discountRepositoryProvider = new fenrivik_common_di_ApplicationComponent_discountRepository(
        applicationComponent);
    this.passengerRepositoryProvider = new fenrivik_common_di_ApplicationComponent_passengerRepository(
        applicationComponent);
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(
        applicationComponent);
    // DoubleCheck.provider memoizes the factory, so the first get() runs the module method and all
    // later calls return that stored presenter.
    this.providePresenterProvider = DoubleCheck.provider(PassengersModule_ProvidePresenterFactory
        .create(passengersModule, discountRepositoryProvider, passengerRepositoryProvider,
            sessionStateProvider));
  }

  @Override
  public Presenter<PassengersUiEvent, PassengersUiModel> presenter() {
    // On the first call this fetches the discount repository, the passenger repository and the
    // session state from the application component. Later calls reuse the stored presenter.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public PassengersModule passengersModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder passengersModule(PassengersModule passengersModule) {
      // A null argument fails here with a NullPointerException instead of being silently treated
      // as unset, which would otherwise let build() replace it with a default module.
      this.passengersModule = Preconditions.checkNotNull(passengersModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * If no module was supplied, a fresh default PassengersModule is used. If applicationComponent
     * is unset, checkBuilderRequirement throws, so no component can exist without it.
     */
    public PassengersComponent build() {
      if (passengersModule == null) {
        this.passengersModule = new PassengersModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPassengersComponent(passengersModule, applicationComponent);
    }
  }

  /**
   * Each get() calls discountRepository() on the application component again and caches nothing
   * itself. Whether the instance is reused therefore depends on the application component and on
   * the DoubleCheck wrapper above.
   */
  public static class fenrivik_common_di_ApplicationComponent_discountRepository implements
      Provider<DiscountRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_discountRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DiscountRepository get() {
      // A null from the application component becomes a NullPointerException carrying this message
      // rather than being passed on to the presenter.
      return Preconditions.checkNotNull(applicationComponent.discountRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same adapter pattern for passengerRepository(): it looks the value up again on
   * every get() and rejects null.
   */
  public static class fenrivik_common_di_ApplicationComponent_passengerRepository implements
      Provider<PassengerRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_passengerRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PassengerRepository get() {
      return Preconditions.checkNotNull(applicationComponent.passengerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same adapter pattern for sessionState(): it looks the value up again on every
   * get() and rejects null.
   */
  public static class fenrivik_common_di_ApplicationComponent_sessionState implements
      Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      return Preconditions.checkNotNull(applicationComponent.sessionState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
