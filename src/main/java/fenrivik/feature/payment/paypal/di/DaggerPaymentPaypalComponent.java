/*
 * Wires the objects behind the PaymentPaypal presenter. Builder collects a PaymentPaypalModule and
 * an ApplicationComponent, and build() passes them to the private constructor, where initialize
 * creates every provider. Four nested adapters read ApiClient, Tracker, ErrorModelMapper and
 * SessionState from the ApplicationComponent on each get() and reject null. The first three feed a
 * memoized retrieve-payment-tokens use case, and that use case plus SessionState feed a memoized
 * presenter returned by presenter(). Assignment order in initialize matters, because each create()
 * call captures the provider fields that already hold values.
 */
package fenrivik.feature.payment.paypal.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.paypal.presentation.PaymentPaypalUiEvent;
import fenrivik.feature.payment.paypal.presentation.PaymentPaypalUiModel;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class DaggerPaymentPaypalComponent implements PaymentPaypalComponent {
  public Provider<ApiClient> apiClientProvider;

  public Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>> provideRetrievePaymentTokensUseCaseProvider;

  public Provider<Tracker> trackerProvider;

  public Provider<ErrorModelMapper> errorModelMapperProvider;

  public Provider<SessionState> sessionStateProvider;

  public Provider<Presenter<PaymentPaypalUiEvent, PaymentPaypalUiModel>> providePresenterProvider;

  /**
   * Reached only through Builder.build(), which has already filled in a default module and
   * rejected a missing ApplicationComponent.
   */
  private DaggerPaymentPaypalComponent(PaymentPaypalModule paymentPaypalModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(paymentPaypalModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final PaymentPaypalModule paymentPaypalModuleParam, final ApplicationComponent applicationComponentParam) {
    // The adapters only store the component; the ApplicationComponent accessors run later, when a
    // downstream get() fires.
    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
    this.trackerProvider = new fenrivik_common_di_ApplicationComponent_tracker(applicationComponentParam);
    this.errorModelMapperProvider = new fenrivik_common_di_ApplicationComponent_errorModelMapper(applicationComponentParam);
    // Must come after the apiClient, tracker and errorModelMapper adapters are assigned, since
    // create() captures those fields as they are now. DoubleCheck builds the use case at most once
    // per component after its first successful get().
    this.provideRetrievePaymentTokensUseCaseProvider = DoubleCheck.provider(PaymentPaypalModule_ProvideRetrievePaymentTokensUseCaseFactory.create(paymentPaypalModuleParam, apiClientProvider, trackerProvider, errorModelMapperProvider));
    // Assigned after the use-case provider but before the presenter provider that captures it;
    // moving it below would hand null to the presenter factory.
    this.sessionStateProvider = new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    // Also memoized, so presenter() yields one presenter per component; building it triggers the
    // use case's first get() if none has run yet.
    this.providePresenterProvider = DoubleCheck.provider(PaymentPaypalModule_ProvidePresenterFactory.create(paymentPaypalModuleParam, sessionStateProvider, provideRetrievePaymentTokensUseCaseProvider));
  }

  @Override
  public Presenter<PaymentPaypalUiEvent, PaymentPaypalUiModel> presenter() {
    // The first call builds the use case and the presenter; later calls return the cached
    // presenter.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public PaymentPaypalModule paymentPaypalModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder paymentPaypalModule(PaymentPaypalModule paymentPaypalModule) {
      // Null is rejected here with a NullPointerException, so build() sees null only when this
      // setter was never called.
      this.paymentPaypalModule = Preconditions.checkNotNull(paymentPaypalModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing module becomes a default PaymentPaypalModule, but a missing ApplicationComponent
     * makes checkBuilderRequirement throw IllegalStateException.
     */
    public PaymentPaypalComponent build() {
      if (paymentPaypalModule == null) {
        this.paymentPaypalModule = new PaymentPaypalModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPaymentPaypalComponent(paymentPaypalModule, applicationComponent);
    }
  }

  /**
   * Adapts apiClient() to a Provider and calls it on every get(), so any reuse of the client is
   * decided by the ApplicationComponent.
   */
  public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiClient get() {
      // A null from apiClient() fails here with this message instead of reaching the use case.
      return Preconditions.checkNotNull(applicationComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for tracker(), called anew on each get().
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

  /**
   * Same adapter pattern for errorModelMapper(), called anew on each get().
   */
  public static class fenrivik_common_di_ApplicationComponent_errorModelMapper implements Provider<ErrorModelMapper> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_errorModelMapper(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorModelMapper get() {
      return Preconditions.checkNotNull(applicationComponent.errorModelMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for sessionState(), which only the presenter factory consumes.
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
}
