/*
 * Builds the Presenter for PaymentGooglePayUiEvent and PaymentGooglePayUiModel by calling the
 * module's providePresenter with a GooglePayManager, SessionState and Tracker taken from
 * providers. The component gives it a memoized manager provider and plain adapters for session
 * state and tracker, and memoizes this factory as well. As a result the presenter is built once
 * per component, and the session state and tracker are fetched from the application component only
 * at that first build.
 */
package fenrivik.feature.payment.google.pay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.presentation.Presenter;
import fenrivik.feature.payment.google.pay.presentation.PaymentGooglePayUiEvent;
import fenrivik.feature.payment.google.pay.presentation.PaymentGooglePayUiModel;
import fenrivik.feature.payment.google.pay.usecase.GooglePayManager;
import fenrivik.repository.state.SessionState;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class PaymentGooglePayModule_ProvidePresenterFactory
    implements Factory<Presenter<PaymentGooglePayUiEvent, PaymentGooglePayUiModel>> {
  public final PaymentGooglePayModule module;

  public final Provider<GooglePayManager> googlePayManagerProvider;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<Tracker> trackerProvider;

  public PaymentGooglePayModule_ProvidePresenterFactory(
      PaymentGooglePayModule module,
      Provider<GooglePayManager> googlePayManagerProvider,
      Provider<SessionState> sessionStateProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.googlePayManagerProvider = googlePayManagerProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * When the manager provider is the component's memoized one, this call is what first builds the
   * manager, and through it the token use case and both client factories.
   */
  @Override
  public Presenter<PaymentGooglePayUiEvent, PaymentGooglePayUiModel> get() {
    return providePresenter(
        module, googlePayManagerProvider.get(), sessionStateProvider.get(), trackerProvider.get());
  }

  public static PaymentGooglePayModule_ProvidePresenterFactory create(
      PaymentGooglePayModule module,
      Provider<GooglePayManager> googlePayManagerProvider,
      Provider<SessionState> sessionStateProvider,
      Provider<Tracker> trackerProvider) {
    return new PaymentGooglePayModule_ProvidePresenterFactory(
        module, googlePayManagerProvider, sessionStateProvider, trackerProvider);
  }

  /**
   * A null from the module is rejected with NullPointerException. This method does not itself
   * check the three arguments for null.
   */
  public static Presenter<PaymentGooglePayUiEvent, PaymentGooglePayUiModel> providePresenter(
      PaymentGooglePayModule instance,
      GooglePayManager googlePayManager,
      SessionState sessionState,
      Tracker tracker) {
    return Preconditions.checkNotNull(
        instance.providePresenter(googlePayManager, sessionState, tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
