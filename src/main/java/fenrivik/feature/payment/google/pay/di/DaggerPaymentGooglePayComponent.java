/*
 * Builds the object graph for the Google Pay payment screen from a PaymentGooglePayModule and the
 * app-wide ApplicationComponent, then fills a PaymentGooglePayView's presenter. Builder.build
 * checks both inputs, and the constructor wires every provider once in initialize before inject
 * can be reached. Objects owned by the application component are reached through small adapter
 * providers that ask it again on each request. The five module-backed objects are wrapped so each
 * is made at most once per component and then shared. Asking for the presenter pulls the chain
 * lazily: the manager, then the token use case, the payments-client factory and the StripeFactory.
 */
package fenrivik.feature.payment.google.pay.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.google.pay.presentation.PaymentGooglePayUiEvent;
import fenrivik.feature.payment.google.pay.presentation.PaymentGooglePayUiModel;
import fenrivik.feature.payment.google.pay.presentation.PaymentGooglePayView;
import fenrivik.feature.payment.google.pay.presentation.PaymentGooglePayView_MembersInjector;
import fenrivik.feature.payment.google.pay.usecase.GooglePayManager;
import fenrivik.feature.payment.google.pay.usecase.PaymentsClientFactory;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.feature.payment.usecase.StripeFactory;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerPaymentGooglePayComponent implements PaymentGooglePayComponent {
  /**
   * DoubleCheck-wrapped in initialize, like the four other module-backed providers (token use
   * case, payments-client factory, manager, presenter). The first get() runs the factory and
   * caches the result, and later calls return that same object for this component's lifetime.
   */
  public Provider<StripeFactory> provideStripeFactoryProvider;

  /**
   * Not cached: each get() asks the application component again and throws NullPointerException if
   * it returns null. The apiClient, tracker, errorModelMapper and sessionState providers behave
   * the same way.
   */
  public Provider<Context> applicationContextProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<ErrorModelMapper> errorModelMapperProvider;

  public Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> provideRetrievePaymentTokensUseCaseProvider;

  public Provider<PaymentsClientFactory> providePaymentsClientFactoryProvider;

  public Provider<GooglePayManager> provideGooglePayManagerProvider;

  public Provider<SessionState> sessionStateProvider;

  /**
   * Read only by injectPaymentGooglePayView. Because it is memoized, every view injected through
   * one component instance receives the same presenter object.
   */
  public Provider<Presenter<PaymentGooglePayUiEvent, PaymentGooglePayUiModel>>
      providePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected missing inputs;
   * every provider field is assigned before the constructor returns.
   */
  private DaggerPaymentGooglePayComponent(
      PaymentGooglePayModule paymentGooglePayModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(paymentGooglePayModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call stores the provider reference it is handed at that moment. A
   * provider must therefore be assigned before any factory that takes it, or that factory would
   * hold null and fail only later, in get(). The context provider comes first because the Stripe,
   * payments-client and manager factories all take it.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(
      final PaymentGooglePayModule paymentGooglePayModuleParam,
      final ApplicationComponent applicationComponentParam) {

    this.applicationContextProvider =
        new DaggerPaymentGooglePayComponent.fenrivik_common_di_ApplicationComponent_applicationContext(applicationComponentParam);
    this.provideStripeFactoryProvider =
        DoubleCheck.provider(
            PaymentGooglePayModule_ProvideStripeFactoryFactory.create(
                paymentGooglePayModuleParam, this.applicationContextProvider));
    this.apiClientProvider =
        new DaggerPaymentGooglePayComponent.fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
    this.trackerProvider =
        new DaggerPaymentGooglePayComponent.fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    this.errorModelMapperProvider =
        new DaggerPaymentGooglePayComponent.fenrivik_common_di_ApplicationComponent_errorModelMapper(applicationComponentParam);
    // Takes the api client, tracker and error mapper adapters assigned just above; the cached use
    // case is later handed to the manager.
    this.provideRetrievePaymentTokensUseCaseProvider =
        DoubleCheck.provider(
            PaymentGooglePayModule_ProvideRetrievePaymentTokensUseCaseFactory.create(
                paymentGooglePayModuleParam,
                apiClientProvider,
                trackerProvider,
                errorModelMapperProvider));
    this.providePaymentsClientFactoryProvider =
        DoubleCheck.provider(
            PaymentGooglePayModule_ProvidePaymentsClientFactoryFactory.create(
                paymentGooglePayModuleParam, this.applicationContextProvider));
    // Needs four providers assigned earlier. Nothing is built yet, since DoubleCheck defers the
    // factory's get() until a manager is first requested.
    this.provideGooglePayManagerProvider =
        DoubleCheck.provider(
            PaymentGooglePayModule_ProvideGooglePayManagerFactory.create(
                paymentGooglePayModuleParam,
                this.provideRetrievePaymentTokensUseCaseProvider,
                this.providePaymentsClientFactoryProvider,
                this.applicationContextProvider,
                this.provideStripeFactoryProvider));
    this.sessionStateProvider =
        new DaggerPaymentGooglePayComponent.fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    // Assigned last because it depends on the manager. Its tracker provider is the same adapter
    // object given to the token use case, so both ask the application component for the tracker.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PaymentGooglePayModule_ProvidePresenterFactory.create(
                paymentGooglePayModuleParam,
                this.provideGooglePayManagerProvider,
                this.sessionStateProvider,
                this.trackerProvider));
  }

  /**
   * Delegates to injectPaymentGooglePayView and drops its return value.
   */
  @Override
  public void inject(PaymentGooglePayView view) {
    injectPaymentGooglePayView(view);
  }

  /**
   * The first call sets off the whole chain: the presenter factory asks for the manager, whose
   * factory asks for the token use case, the payments-client factory, the context and the
   * StripeFactory. Later calls reuse the cached presenter, and the same view object is returned so
   * calls can be chained.
   */
  public final PaymentGooglePayView injectPaymentGooglePayView(PaymentGooglePayView instance) {
    PaymentGooglePayView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters reject null at once with NullPointerException,
   * while a value that was never set is caught only in build.
   */
  public static final class Builder {
    public PaymentGooglePayModule paymentGooglePayModule;

    public ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder paymentGooglePayModule(PaymentGooglePayModule paymentGooglePayModule) {
      this.paymentGooglePayModule = Preconditions.checkNotNull(paymentGooglePayModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The module is checked first, so if both inputs are missing the message names the module,
     * e.g. "fenrivik.feature.payment.google.pay.di.PaymentGooglePayModule must be set".
     */
    public PaymentGooglePayComponent build() {
      if (paymentGooglePayModule == null) {
        throw new IllegalStateException(
            PaymentGooglePayModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each call yields a fresh component with its own caches, so two built components never
      // share a presenter or a manager.
      return new DaggerPaymentGooglePayComponent(paymentGooglePayModule, applicationComponent);
    }
  }

  /**
   * Forwards every get() to the application component without caching; the context, error mapper,
   * session state and tracker adapters below follow the same pattern.
   */
  public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * A null from the application component becomes a NullPointerException carrying this message,
     * rather than a null passed on to a factory.
     */
    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(
          applicationComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_applicationContext implements Provider<Context> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_applicationContext(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.applicationContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_errorModelMapper implements Provider<ErrorModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_errorModelMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorModelMapper get() {
      return Preconditions.checkNotNull(
          applicationComponent.errorModelMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionState get() {
      return Preconditions.checkNotNull(
          applicationComponent.sessionState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_tracker implements Provider<Tracker> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_tracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
