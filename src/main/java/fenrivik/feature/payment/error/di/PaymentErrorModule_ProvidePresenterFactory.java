/*
 * Adapts PaymentErrorModule's presenter method to a Dagger Factory: get() fetches SessionState
 * from the provider on every call and passes it with the module to the static providePresenter,
 * which calls the module and turns a null presenter into NullPointerException. It caches nothing
 * itself; the component wraps it in DoubleCheck for that.
 */
package fenrivik.feature.payment.error.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.payment.error.presentation.PaymentErrorUiEvent;
import fenrivik.feature.payment.error.presentation.PaymentErrorUiModel;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class PaymentErrorModule_ProvidePresenterFactory implements Factory<Presenter<PaymentErrorUiEvent, PaymentErrorUiModel>> {
  public final PaymentErrorModule module;

  public final Provider<SessionState> sessionStateProvider;

  public PaymentErrorModule_ProvidePresenterFactory(PaymentErrorModule module, Provider<SessionState> sessionStateProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public Presenter<PaymentErrorUiEvent, PaymentErrorUiModel> get() {
    return providePresenter(module, sessionStateProvider.get());
  }

  public static PaymentErrorModule_ProvidePresenterFactory create(PaymentErrorModule module, Provider<SessionState> sessionStateProvider) {
    return new PaymentErrorModule_ProvidePresenterFactory(module, sessionStateProvider);
  }

  /**
   * Static so the module call can be made with a ready SessionState and no provider; the null
   * check applies on both paths.
   */
  public static Presenter<PaymentErrorUiEvent, PaymentErrorUiModel> providePresenter(PaymentErrorModule instance, SessionState sessionState) {
      Presenter<PaymentErrorUiEvent, PaymentErrorUiModel> presenter = instance.providePresenter(sessionState);
      return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }
}
