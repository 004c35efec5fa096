/*
 * Builds PaymentMethodsAccessHelper instances for Dagger by pulling a SessionState and a
 * RemoteConfig from their providers on every get() call and passing them to the constructor
 * through newInstance. Nothing is cached here, so each get() yields a new helper unless the caller
 * wraps this factory in a scoping provider.
 */
package fenrivik.feature.booking.guidance.presentation;

import dagger.internal.Factory;

import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class PaymentMethodsAccessHelper_Factory
    implements Factory<PaymentMethodsAccessHelper> {
  public final Provider<SessionState> sessionStateProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public PaymentMethodsAccessHelper_Factory(Provider<SessionState> sessionStateProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.sessionStateProvider = sessionStateProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PaymentMethodsAccessHelper get() {
    // Providers are read in constructor-argument order, session state first and then remote
    // config, on every call.
    return newInstance(sessionStateProvider.get(), remoteConfigProvider.get());
  }

  public static PaymentMethodsAccessHelper_Factory create(
      Provider<SessionState> sessionStateProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new PaymentMethodsAccessHelper_Factory(sessionStateProvider, remoteConfigProvider);
  }

  public static PaymentMethodsAccessHelper newInstance(SessionState sessionState,
      RemoteConfig remoteConfig) {
    return new PaymentMethodsAccessHelper(sessionState, remoteConfig);
  }
}
