/*
 * Assembles the outclick feature graph from an ApplicationComponent with Dagger and injects
 * OutclickView and OutclickViewFallback. initialize chains application-level Provider adapters
 * into an unscoped OutclickTracker factory and three DoubleCheck-scoped providers: a create-order
 * use case, an update-order-payment use case, and the presenter, which takes the other two and the
 * tracker factory. The inject methods fill each view's fields from the stored ApplicationComponent
 * directly, from getOutclickTracker, and from the shared presenter. Because the presenter is
 * scoped, both view types injected by the same component receive the same presenter instance.
 */
package fenrivik.feature.booking.outclick.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.booking.outclick.presentation.OutclickTracker;
import fenrivik.feature.booking.outclick.presentation.OutclickTracker_Factory;
import fenrivik.feature.booking.outclick.presentation.OutclickUiEvent;
import fenrivik.feature.booking.outclick.presentation.OutclickUiModel;
import fenrivik.feature.booking.outclick.presentation.OutclickView;
import fenrivik.feature.booking.outclick.presentation.OutclickViewFallback;
import fenrivik.feature.booking.outclick.presentation.OutclickViewFallback_MembersInjector;
import fenrivik.feature.booking.outclick.presentation.OutclickView_MembersInjector;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput;
import fenrivik.feature.payment.usecase.UpdateOrderPaymentUseCaseInput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

import kotlin.Unit;

public final class DaggerOutclickComponent implements OutclickComponent {
  /**
   * Kept for direct calls from getOutclickTracker and the inject methods, which read application
   * accessors at injection time rather than through the Provider adapters.
   */
  public final ApplicationComponent applicationComponent;

  public Provider<Tracker> trackerProvider;

  public Provider<SessionState> sessionStateProvider;

  public Provider<OutclickTracker> outclickTrackerProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<ErrorModelMapper> errorModelMapperProvider;

  /**
   * Scoped through DoubleCheck, so this component holds one create-order use case, built on first
   * request.
   */
  public Provider<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>> provideCreateOrderUseCaseProvider;

  public Provider<UseCase<UpdateOrderPaymentUseCaseInput, Unit>> provideUpdateOrderPaymentUseCaseProvider;

  public Provider<Presenter<OutclickUiEvent, OutclickUiModel>> providePresenterProvider;

  private DaggerOutclickComponent(OutclickModule outclickModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Stored before initialize; the inject paths read it directly instead of through providers.
    this.applicationComponent = applicationComponentParam;
    initialize(outclickModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new OutclickTracker on each call, so each injected view gets its own tracker,
   * separate from the one the presenter obtains through outclickTrackerProvider.
   */
  public final OutclickTracker getOutclickTracker() {
    return new OutclickTracker(Preconditions.checkNotNull(applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method"));
  }

  public final void initialize(final OutclickModule outclickModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Tracker and session-state adapters come first because outclickTrackerProvider and the
    // use-case factories store them; assigning them later would leave those factories holding
    // null.
    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    // Not wrapped in DoubleCheck: every get() on this provider builds another OutclickTracker.
    this.outclickTrackerProvider = OutclickTracker_Factory.create(trackerProvider, sessionStateProvider);
    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
    this.errorModelMapperProvider = new fenrivik_common_di_ApplicationComponent_errorModelMapper(applicationComponentParam);
    this.provideCreateOrderUseCaseProvider = DoubleCheck.provider(OutclickModule_ProvideCreateOrderUseCaseFactory.create(outclickModuleParam, apiClientProvider, trackerProvider, errorModelMapperProvider, sessionStateProvider));
    this.provideUpdateOrderPaymentUseCaseProvider = DoubleCheck.provider(OutclickModule_ProvideUpdateOrderPaymentUseCaseFactory.create(outclickModuleParam, sessionStateProvider));
    // Built last because it stores the tracker factory and both scoped use-case providers; the
    // presenter itself is created once, on the first inject call.
    this.providePresenterProvider = DoubleCheck.provider(OutclickModule_ProvidePresenterFactory.create(outclickModuleParam, outclickTrackerProvider, sessionStateProvider, provideCreateOrderUseCaseProvider, provideUpdateOrderPaymentUseCaseProvider));
  }

  @Override
  public void inject(OutclickView view) {
    injectOutclickView(view);
  }

  @Override
  public void inject(OutclickViewFallback viewFallback) {
    injectOutclickViewFallback(viewFallback);
  }

  /**
   * Fields are set in the order session state, tracker, presenter; the presenter is resolved last,
   * so a null from an application accessor throws before the scoped presenter is ever created.
   */
  public final OutclickView injectOutclickView(OutclickView instance) {
    OutclickView_MembersInjector.injectSessionState(instance, Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method"));
    OutclickView_MembersInjector.injectTracker(instance, getOutclickTracker());
    // Returns the component's single presenter, building it on the first injection.
    OutclickView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Same as injectOutclickView plus a debug config manager; every accessor result is null-checked,
   * so a missing application binding fails here with NullPointerException instead of leaving a
   * field null.
   */
  public final OutclickViewFallback injectOutclickViewFallback(OutclickViewFallback instance) {
    OutclickViewFallback_MembersInjector.injectSessionState(instance, Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method"));
    OutclickViewFallback_MembersInjector.injectTracker(instance, getOutclickTracker());
    OutclickViewFallback_MembersInjector.injectDebugConfigManager(instance, Preconditions.checkNotNull(applicationComponent.debugConfigManager(), "Cannot return null from a non-@Nullable component method"));
    OutclickViewFallback_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    public OutclickModule outclickModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Defaults the module when unset and throws IllegalStateException if applicationComponent(...)
     * was never called with a value.
     */
    public OutclickComponent build() {
      if (outclickModule == null) {
        this.outclickModule = new OutclickModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOutclickComponent(outclickModule, applicationComponent);
    }
  }

  /**
   * Reads ApplicationComponent.tracker() anew on each get(); the three adapters below work the
   * same way for their own accessors.
   */
  public static class fenrivik_common_di_ApplicationComponent_tracker implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(applicationComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_errorModelMapper implements Provider<ErrorModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_errorModelMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorModelMapper get() {
      // A null mapper is reported here, when the create-order use case is first built.
      return Preconditions.checkNotNull(applicationComponent.errorModelMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
