/*
 * Supplies a RateUsHelper that PaymentConfirmationModule builds from a RemoteConfig and a
 * RateUsPreferences, both taken from providers handed in at construction. The providers are not
 * asked for anything until get() runs. get() then passes both values to the static
 * provideRateUsHelper, which calls the module and turns a null result into a NullPointerException.
 * Code that already holds both objects can call the static method directly and skip the providers.
 */
package fenrivik.feature.payment.confirmation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.widget.rateus.RateUsHelper;
import fenrivik.widget.rateus.RateUsPreferences;

import javax.inject.Provider;

public final class PaymentConfirmationModule_ProvideRateUsHelperFactory implements Factory<RateUsHelper> {
  public final PaymentConfirmationModule module;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public final Provider<RateUsPreferences> rateUsPreferencesProvider;

  public PaymentConfirmationModule_ProvideRateUsHelperFactory(PaymentConfirmationModule module,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RateUsPreferences> rateUsPreferencesProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.rateUsPreferencesProvider = rateUsPreferencesProvider;
  }

  @Override
  public RateUsHelper get() {
    // Java evaluates arguments left to right, so the RemoteConfig provider is queried before the
    // preferences provider. This class stores no result, so every get() calls the module's
    // provideRateUsHelper again.
    return provideRateUsHelper(module, remoteConfigProvider.get(), rateUsPreferencesProvider.get());
  }

  public static PaymentConfirmationModule_ProvideRateUsHelperFactory create(
      PaymentConfirmationModule module, Provider<RemoteConfig> remoteConfigProvider,
      Provider<RateUsPreferences> rateUsPreferencesProvider) {
    return new PaymentConfirmationModule_ProvideRateUsHelperFactory(module, remoteConfigProvider, rateUsPreferencesProvider);
  }

  public static RateUsHelper provideRateUsHelper(PaymentConfirmationModule instance,
      RemoteConfig remoteConfig, RateUsPreferences rateUsPreferences) {
    RateUsHelper provided = instance.provideRateUsHelper(remoteConfig, rateUsPreferences);
    // Dagger's checkNotNull throws NullPointerException with this message, so a module method that
    // returns null fails here rather than handing null to whoever asked for the helper.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
