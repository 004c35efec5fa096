/*
 * Builds the object graph behind the payment methods presenter. Builder collects a
 * PaymentMethodsModule and an ApplicationComponent, and build() hands them to the private
 * constructor, which wires every provider in initialize. Three nested adapters read ApiClient,
 * RemoteConfig and UserPreferences from the ApplicationComponent on each get() and reject null.
 * Those feed the retrieve and delete use-case factories, which feed a presenter factory wrapped in
 * DoubleCheck, so presenter() returns one shared presenter per component instance.
 */
package fenrivik.feature.payment.methods.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.payment.methods.presentation.PaymentMethodsUiEvent;
import fenrivik.feature.payment.methods.presentation.PaymentMethodsUiModel;
import fenrivik.feature.payment.usecase.DeletePaymentMethodUseCase;
import fenrivik.feature.payment.usecase.DeletePaymentMethodUseCase_Factory;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCase;
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCase_Factory;
import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.user.UserPreferences;

import javax.inject.Provider;

public final class DaggerPaymentMethodsComponent implements PaymentMethodsComponent {
  public Provider<ApiClient> apiClientProvider;

  public Provider<RemoteConfig> remoteConfigProvider;

  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<RetrievePaymentMethodsUseCase> retrievePaymentMethodsUseCaseProvider;

  public Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider;

  public Provider<Presenter<PaymentMethodsUiEvent, PaymentMethodsUiModel>> providePresenterProvider;

  /**
   * Reached only through Builder.build(), which has already supplied a default module and rejected
   * a missing ApplicationComponent.
   */
  private DaggerPaymentMethodsComponent(PaymentMethodsModule paymentMethodsModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(paymentMethodsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final PaymentMethodsModule paymentMethodsModuleParam, final ApplicationComponent applicationComponentParam) {
    // The adapters only store the component reference, so no ApplicationComponent accessor runs
    // until something downstream calls get().
    this.apiClientProvider = new fenrivik_common_di_ApplicationComponent_apiClient(applicationComponentParam);
    this.remoteConfigProvider = new fenrivik_common_di_ApplicationComponent_remoteConfig(applicationComponentParam);
    this.userPreferencesProvider = new fenrivik_common_di_ApplicationComponent_userPreferences(applicationComponentParam);
    // Must follow the three adapter assignments: create() captures the fields as they are now, so
    // moving it up would pass null providers. Because the presenter provider is memoized, this
    // factory is asked for a use case only when the presenter is first built.
    this.retrievePaymentMethodsUseCaseProvider = RetrievePaymentMethodsUseCase_Factory.create(apiClientProvider, remoteConfigProvider, userPreferencesProvider);
    this.deletePaymentMethodUseCaseProvider = DeletePaymentMethodUseCase_Factory.create(apiClientProvider);
    // DoubleCheck keeps the first presenter built, using double-checked locking, so repeated
    // presenter() calls on this component share one instance.
    this.providePresenterProvider = DoubleCheck.provider(PaymentMethodsModule_ProvidePresenterFactory.create(paymentMethodsModuleParam, retrievePaymentMethodsUseCaseProvider, deletePaymentMethodUseCaseProvider));
  }

  @Override
  public Presenter<PaymentMethodsUiEvent, PaymentMethodsUiModel> presenter() {
    // The first call builds the presenter and pulls both use cases; later calls return the cached
    // presenter.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public PaymentMethodsModule paymentMethodsModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder paymentMethodsModule(PaymentMethodsModule paymentMethodsModule) {
      // Null is rejected here with a NullPointerException, so build() sees null only when this
      // setter was never called.
      this.paymentMethodsModule = Preconditions.checkNotNull(paymentMethodsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing module is replaced by a default PaymentMethodsModule, while a missing
     * ApplicationComponent makes checkBuilderRequirement throw IllegalStateException.
     */
    public PaymentMethodsComponent build() {
      if (paymentMethodsModule == null) {
        this.paymentMethodsModule = new PaymentMethodsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPaymentMethodsComponent(paymentMethodsModule, applicationComponent);
    }
  }

  /**
   * Adapts the component's apiClient() accessor to a Provider; it calls the accessor on every
   * get(), so any caching is up to the ApplicationComponent.
   */
  public static class fenrivik_common_di_ApplicationComponent_apiClient implements Provider<ApiClient> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_apiClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiClient get() {
      // A null from apiClient() fails here with this message instead of reaching the use cases.
      return Preconditions.checkNotNull(applicationComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for remoteConfig(), called anew on each get().
   */
  public static class fenrivik_common_di_ApplicationComponent_remoteConfig implements Provider<RemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_remoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RemoteConfig get() {
      return Preconditions.checkNotNull(applicationComponent.remoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for userPreferences(), called anew on each get().
   */
  public static class fenrivik_common_di_ApplicationComponent_userPreferences implements Provider<UserPreferences> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_userPreferences(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
