/*
 * Builds the payment selection screen's objects on top of an application-wide component. The
 * Builder collects an optional module and a required ApplicationComponent, and the private
 * constructor runs initialize once. initialize chains providers together. Thin wrapper classes
 * fetch shared objects from the application component. Two module factories build the create-order
 * and retrieve-payment-methods use cases. A third factory feeds both use cases, plus shared
 * objects, into the presenter. The use cases and the presenter are wrapped in DoubleCheck, so each
 * is built at most once per component instance, on first demand.
 */
package fenrivik.feature.payment.selection.di;

import fenrivik.repository.user.UserPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.repository.state.SessionState;
import fenrivik.common.usecase.UseCase;
import fenrivik.common.usecase.UseCaseResult;
import fenrivik.feature.payment.selection.presentation.PaymentSelectionUiEvent;
import fenrivik.feature.payment.selection.presentation.PaymentSelectionUiModel;
import fenrivik.feature.payment.selection.presentation.paymentmethods.PaymentMethodsContainerPresenter;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseInput;
import fenrivik.feature.payment.usecase.CreateOrderUseCaseOutput;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseOutput;
import fenrivik.common.helpers.ResourceHelper;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.passenger.PassengerRepository;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerPaymentSelectionComponent implements PaymentSelectionComponent {
  /**
   * Set once in initialize. The factories keep the Provider reference they were handed, so
   * reassigning this field afterwards would not change what they call.
   */
  public Provider<ApiClient> apiClientProvider;

  public Provider<Tracker> trackerProvider;

  /**
   * The first get() builds the use case through the module, and every later get() returns that
   * same object.
   */
  public Provider<UseCase<CreateOrderUseCaseInput, CreateOrderUseCaseOutput>>
      provideCreateOrderUseCaseProvider;

  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Cached like the create-order provider, so the presenter factory always resolves the same
   * retrieve-payment-methods use case.
   */
  public Provider<UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>>
      provideRetrievePaymentMethodsUseCaseProvider;

  public Provider<SessionState> sessionStateProvider;

  public Provider<PassengerRepository> passengerRepositoryProvider;

  /**
   * Top of the chain. Its first get() pulls both use cases and five shared objects, builds the
   * presenter and caches it for the life of this component.
   */
  public Provider<Presenter<PaymentSelectionUiEvent, PaymentSelectionUiModel>>
      providePresenterProvider;

  /**
   * Kept for paymentMethodsContainerPresenter, which calls the application component directly
   * instead of going through the provider fields.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build, which guarantees a non-null module and
   * application component.
   */
  private DaggerPaymentSelectionComponent(
          final PaymentSelectionModule paymentSelectionModuleParam, final ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(paymentSelectionModuleParam, applicationComponentParam);
  }

  /**
   * Set applicationComponent, optionally set paymentSelectionModule, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Must run before any provider field is read. It only constructs provider objects: no
   * application component method or module method is called until something calls get().
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final PaymentSelectionModule paymentSelectionModuleParam, final ApplicationComponent applicationComponentParam) {
    // Each wrapper stores the component and asks it again on every get(). Caching happens only in
    // the DoubleCheck layers built below.
    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    // The error mapper and session state are passed as method references on the application
    // component. These act as Providers because get() is Provider's single method, and each get()
    // calls the component directly.
    this.provideCreateOrderUseCaseProvider = DoubleCheck.provider(PaymentSelectionModule_ProvideCreateOrderUseCaseFactory.create(paymentSelectionModuleParam, apiClientProvider, trackerProvider, applicationComponentParam::errorModelMapper, applicationComponentParam::sessionState));
    this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);
    this.remoteConfigProvider = new fenrivik_common_di_ApplicationComponent_remoteConfig(applicationComponentParam);
    // Shares apiClientProvider with the create-order factory and remoteConfigProvider and
    // userPreferencesProvider with the presenter factory. Each use case fetches them once, when
    // its DoubleCheck first builds it.
    this.provideRetrievePaymentMethodsUseCaseProvider = DoubleCheck.provider(PaymentSelectionModule_ProvideRetrievePaymentMethodsUseCaseFactory.create(paymentSelectionModuleParam, apiClientProvider, userPreferencesProvider, remoteConfigProvider));
    // A separate provider from the sessionState method reference given to the create-order
    // factory; both end at applicationComponent.sessionState().
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    this.passengerRepositoryProvider = new fenrivik_common_di_ApplicationComponent_passengerRepository(applicationComponentParam);
    // Order matters here. The two use-case fields and every wrapper passed in must already be
    // assigned, because create stores the Provider references it receives. Moving this line up
    // would hand the factory nulls, and the first presenter() call would fail. Trace: presenter()
    // → DoubleCheck → factory.get() → create-order DoubleCheck builds once → retrieve DoubleCheck
    // builds once → five shared objects fetched → module.providePresenter.
    this.providePresenterProvider = DoubleCheck.provider(PaymentSelectionModule_ProvidePresenterFactory.create(paymentSelectionModuleParam, provideCreateOrderUseCaseProvider, provideRetrievePaymentMethodsUseCaseProvider, sessionStateProvider, remoteConfigProvider, userPreferencesProvider, passengerRepositoryProvider, trackerProvider));
  }

  @Override
  public Presenter<PaymentSelectionUiEvent, PaymentSelectionUiModel> presenter() {
    // Returns the same presenter on every call for this component, since the provider is
    // DoubleCheck-wrapped.
    return providePresenterProvider.get();
  }

  /**
   * Unlike presenter(), this builds a new PaymentMethodsContainerPresenter on every call, reading
   * its three dependencies straight from the application component.
   */
  @Override
  public PaymentMethodsContainerPresenter paymentMethodsContainerPresenter() {
    // Reading the static field forces the presenter class to be initialised
    ResourceHelper instance = applicationComponent.resourceHelper();
    // A null from the application component stops construction here with a NullPointerException
    // rather than being passed into the presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    RemoteConfig instance2 = applicationComponent.remoteConfig();
    if (instance2 == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    SessionState instance3 = applicationComponent.sessionState();
    if (instance3 == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new PaymentMethodsContainerPresenter(instance, instance2, instance3);
  }

  /**
   * Build does not clear these fields, so one Builder can produce several independent components
   * from the same inputs.
   */
  public static final class Builder {
    public PaymentSelectionModule paymentSelectionModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately rather than at build time. Skipping this call is allowed and
     * yields a default module.
     */
    public Builder paymentSelectionModule(final PaymentSelectionModule paymentSelectionModule) {
      if (paymentSelectionModule == null) {
        throw new NullPointerException();
      }
      this.paymentSelectionModule = paymentSelectionModule;
      return this;
    }

    /**
     * Rejects null immediately. This is the only way to supply the component that build requires.
     */
    public Builder applicationComponent(final ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException();
      }
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * A missing module becomes new PaymentSelectionModule(), and that default is stored, so a
     * second build on the same Builder reuses it. A missing application component throws
     * IllegalStateException naming its canonical class name.
     */
    public PaymentSelectionComponent build() {
      if (paymentSelectionModule == null) {
        this.paymentSelectionModule = new PaymentSelectionModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentSelectionComponent(paymentSelectionModule, applicationComponent);
    }
  }

  /**
   * Adapts one application component method to a Provider with no caching. Each get() calls
   * apiClient() again and throws NullPointerException on null. The five classes below follow the
   * same pattern for other methods.
   */
  public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiClient(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiClient get() {
      ApiClient instance = applicationComponent.apiClient();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Its single instance in initialize is handed to both the create-order factory and the presenter
   * factory.
   */
  public static class fenrivik_common_di_ApplicationComponent_tracker implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_tracker(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      Tracker instance = applicationComponent.tracker();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * In initialize, read by both the retrieve-payment-methods factory and the presenter factory.
   */
  public static class fenrivik_common_di_ApplicationComponent_userPreferences implements Provider<UserPreferences> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_userPreferences(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences instance = applicationComponent.userPreferences();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Shared by the retrieve-payment-methods factory and the presenter factory.
   * paymentMethodsContainerPresenter calls remoteConfig() itself instead.
   */
  public static class fenrivik_common_di_ApplicationComponent_remoteConfig implements Provider<RemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_remoteConfig(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RemoteConfig get() {
      RemoteConfig instance = applicationComponent.remoteConfig();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * Feeds the presenter factory. The create-order factory gets a method reference to
   * sessionState() instead of this class.
   */
  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      SessionState instance = applicationComponent.sessionState();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }

  /**
   * In initialize, this feeds only the presenter factory.
   */
  public static class fenrivik_common_di_ApplicationComponent_passengerRepository implements Provider<PassengerRepository> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_passengerRepository(final ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PassengerRepository get() {
      PassengerRepository instance = applicationComponent.passengerRepository();
      if (instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return instance;
    }
  }
}
