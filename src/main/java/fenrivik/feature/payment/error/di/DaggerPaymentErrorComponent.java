/*
 * Builds the payment-error screen's presenter from an ApplicationComponent, needing nothing from
 * it but session state. Builder.build() supplies a default PaymentErrorModule unless one was set
 * and insists on an application component; initialize() then wires a session-state adapter into
 * the module's presenter factory and wraps it in DoubleCheck, so presenter() returns one presenter
 * per component.
 */
package fenrivik.feature.payment.error.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fenrivik.common.di.ApplicationComponent;
import fenrivik.common.presentation.Presenter;
import fenrivik.feature.payment.error.presentation.PaymentErrorUiEvent;
import fenrivik.feature.payment.error.presentation.PaymentErrorUiModel;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class DaggerPaymentErrorComponent implements PaymentErrorComponent {
  public Provider<SessionState> sessionStateProvider;

  public Provider<Presenter<PaymentErrorUiEvent, PaymentErrorUiModel>> providePresenterProvider;

  private DaggerPaymentErrorComponent(
      PaymentErrorModule paymentErrorModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(paymentErrorModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(
      final PaymentErrorModule paymentErrorModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Must be assigned before the presenter factory is created, since create() captures this
    // field's current value.
    this.sessionStateProvider =
        new fenrivik_common_di_ApplicationComponent_sessionState(applicationComponentParam);
    this.providePresenterProvider =
        DoubleCheck.provider(
            PaymentErrorModule_ProvidePresenterFactory.create(
                paymentErrorModuleParam, sessionStateProvider));
  }

  @Override
  public Presenter<PaymentErrorUiEvent, PaymentErrorUiModel> presenter() {
    // The first call builds the presenter, reading session state then; later calls on this
    // component return that same instance.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    public PaymentErrorModule paymentErrorModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Optional; a null module is rejected with NullPointerException instead of silently falling
     * back to the default.
     */
    public Builder paymentErrorModule(PaymentErrorModule paymentErrorModule) {
      this.paymentErrorModule = Preconditions.checkNotNull(paymentErrorModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PaymentErrorComponent build() {
      if (paymentErrorModule == null) {
        this.paymentErrorModule = new PaymentErrorModule();
      }
      // Throws IllegalStateException when no application component was given, even though a
      // missing module was just defaulted.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPaymentErrorComponent(paymentErrorModule, applicationComponent);
    }
  }

  public static class fenrivik_common_di_ApplicationComponent_sessionState implements Provider<SessionState> {
    public final ApplicationComponent applicationComponent;

    public fenrivik_common_di_ApplicationComponent_sessionState(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Asks the application component on each call and keeps no copy; a null session state throws
     * NullPointerException.
     */
    @Override
    public SessionState get() {
      return Preconditions.checkNotNull(applicationComponent.sessionState(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
