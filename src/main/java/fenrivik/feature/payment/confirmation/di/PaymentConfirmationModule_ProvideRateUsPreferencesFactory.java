/*
 * Supplies RateUsPreferences by passing a Context from its provider to
 * PaymentConfirmationModule.provideRateUsPreferences. A null return fails with a
 * NullPointerException. The result has the same type that the RateUsHelper factory's preferences
 * provider yields.
 */
package fenrivik.feature.payment.confirmation.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.widget.rateus.RateUsPreferences;

import javax.inject.Provider;

public final class PaymentConfirmationModule_ProvideRateUsPreferencesFactory implements Factory<RateUsPreferences> {
  public final PaymentConfirmationModule module;

  public final Provider<Context> contextProvider;

  public PaymentConfirmationModule_ProvideRateUsPreferencesFactory(PaymentConfirmationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RateUsPreferences get() {
    // The Context is fetched from its provider on every call. Because no result is kept, the
    // module method also runs again each time.
    return provideRateUsPreferences(module, contextProvider.get());
  }

  public static PaymentConfirmationModule_ProvideRateUsPreferencesFactory create(
      PaymentConfirmationModule module, Provider<Context> contextProvider) {
    return new PaymentConfirmationModule_ProvideRateUsPreferencesFactory(module, contextProvider);
  }

  public static RateUsPreferences provideRateUsPreferences(PaymentConfirmationModule instance,
      Context context) {
    RateUsPreferences provided = instance.provideRateUsPreferences(context);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
