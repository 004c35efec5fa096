/*
 * Builds the airport transfer dependency graph on top of an ApplicationComponent and fills an
 * AirportTransferView's presenter and tracker fields. The Builder collects the module and the
 * application component, build() requires both, and the constructor wires the providers through
 * initialize(). The presenter provider is memoised with DoubleCheck, so every view injected
 * through one component instance shares a single presenter. The tracker is fetched from the
 * application component again on each injection.
 */
package fenrivik.feature.airport.transfer.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.airport.transfer.presentation.AirportTransferUiEvent;
import fenrivik.feature.airport.transfer.presentation.AirportTransferUiModel;
import fenrivik.feature.airport.transfer.presentation.AirportTransferView;
import fenrivik.feature.airport.transfer.presentation.AirportTransferView_MembersInjector;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerAirportTransferComponent implements AirportTransferComponent {
  public Provider<Presenter<AirportTransferUiEvent, AirportTransferUiModel>> providePresenterProvider;

  public Provider<SessionState> sessionStateProvider;

  public final ApplicationComponent applicationComponent;

  private DaggerAirportTransferComponent(AirportTransferModule airportTransferModuleParam,
      ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    this.initialize(airportTransferModuleParam, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final AirportTransferModule airportTransferModuleParam,
      final ApplicationComponent applicationComponent) {
    // Session state is read lazily from the application component each time the presenter factory
    // asks for it, and a null return throws a NullPointerException.
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponent);
    // DoubleCheck keeps the first presenter built, and later get() calls return that same instance
    // for the life of this component.
    this.providePresenterProvider = DoubleCheck.provider(AirportTransferModule_ProvidePresenterFactory.create(airportTransferModuleParam, sessionStateProvider));
  }

  @Override
  public void inject(AirportTransferView view) {
    injectAirportTransferView(view);
  }

  public final AirportTransferView injectAirportTransferView(AirportTransferView instance) {
    // The presenter is set before the tracker is checked, so a null tracker from the application
    // component throws after the view's presenter field has already been assigned.
    AirportTransferView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    Tracker tracker = Preconditions.checkNotNull(applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    AirportTransferView_MembersInjector.injectTracker(instance, tracker);
    return instance;
  }

  /**
   * Adapts the application component's sessionState() accessor to a Provider so the presenter
   * factory can depend on it without knowing the component.
   */
  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      return Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    public AirportTransferModule airportTransferModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder airportTransferModule(AirportTransferModule airportTransferModule) {
      // The setters reject null at once, so build() only sees null when a setter was never called.
      this.airportTransferModule = Preconditions.checkNotNull(airportTransferModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Neither input has a default: a missing module or application component fails with an
     * IllegalStateException that names the missing type.
     */
    public AirportTransferComponent build() {
      if (airportTransferModule == null) {
        throw new IllegalStateException(AirportTransferModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAirportTransferComponent(airportTransferModule, applicationComponent);
    }
  }
}
