/*
 * Builds the object graph that gives a deep-link processing view its presenter. The builder
 * requires an application component and creates a default module. The constructor then wires the
 * providers. Session state and tracker come through null-checking adapter classes, and the
 * currency repository comes through a method reference. All three feed the presenter factory,
 * which is wrapped in DoubleCheck so that each component instance creates a single presenter.
 * inject then hands that presenter to the view through the members injector.
 */
package fenrivik.feature.notification.zenvoto.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.PresenterBase;
import fenrivik.feature.notification.zenvoto.DeepLinkProcessUiEvent;
import fenrivik.feature.notification.zenvoto.DeepLinkProcessUiModel;
import fenrivik.feature.notification.zenvoto.DeepLinkProcessView;
import fenrivik.feature.notification.zenvoto.DeepLinkProcessView_MembersInjector;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerDeepLinkProcessComponent implements DeepLinkProcessComponent {
  public Provider<SessionState> sessionStateProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<CurrencyRepository> currencyRepositoryProvider;

  public Provider<PresenterBase<DeepLinkProcessUiEvent, DeepLinkProcessUiModel>>
      providePresenterProvider;

  private DaggerDeepLinkProcessComponent(
      DeepLinkProcessModule deepLinkProcessModuleParam,
      ApplicationComponent applicationComponentParam) {
    // initialize must run before inject, because inject reads providePresenterProvider, which
    // stays null until this call.
    initialize(deepLinkProcessModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(
      final DeepLinkProcessModule deepLinkProcessModuleParam,
      final ApplicationComponent applicationComponentParam) {

    this.sessionStateProvider =
        new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    // Unlike the two adapter classes above, this method reference adds no null check on what the
    // application component returns.
    this.currencyRepositoryProvider = applicationComponentParam::currencyRepository;
    // DoubleCheck caches the first presenter, so every view injected by this component instance
    // gets the same presenter object, and the three upstream providers are queried only on that
    // first get.
    this.providePresenterProvider =
        DoubleCheck.provider(
            DeepLinkProcessModule_ProvidePresenterFactory.create(
                deepLinkProcessModuleParam, sessionStateProvider, trackerProvider, currencyRepositoryProvider));
  }

  @SuppressWarnings("unchecked")
  @Override
  public void inject(DeepLinkProcessView view) {
    injectDeepLinkProcessView(view);
  }

  /**
   * Returns the same instance it was given, once its presenter field is set.
   */
  public final DeepLinkProcessView injectDeepLinkProcessView(DeepLinkProcessView instance) {
    DeepLinkProcessView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    public DeepLinkProcessModule deepLinkProcessModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The builder has no setter for the module, so unless the public field was assigned directly,
     * a new default module is created here. A missing application component makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public DeepLinkProcessComponent build() {
      if (deepLinkProcessModule == null) {
        this.deepLinkProcessModule = new DeepLinkProcessModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDeepLinkProcessComponent(deepLinkProcessModule, applicationComponent);
    }
  }

  /**
   * Defers to the application component on each get and fails with NullPointerException if that
   * component returns null.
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
}
