/*
 * Makes the StripeFactory by passing the provider's current Context to the module's
 * provideStripeFactory, rejecting a null result with NullPointerException. In the component the
 * context comes from the application component adapter and the result is memoized, so it is built
 * once, when the GooglePayManager is first requested.
 */
package fenrivik.feature.payment.google.pay.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.feature.payment.usecase.StripeFactory;

import javax.inject.Provider;

public final class PaymentGooglePayModule_ProvideStripeFactoryFactory
    implements Factory<StripeFactory> {
  public final PaymentGooglePayModule module;

  public final Provider<Context> contextProvider;

  public PaymentGooglePayModule_ProvideStripeFactoryFactory(
      PaymentGooglePayModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here: each call asks the context provider again and builds a new
   * StripeFactory.
   */
  @Override
  public StripeFactory get() {
    return provideStripeFactory(module, contextProvider.get());
  }

  public static PaymentGooglePayModule_ProvideStripeFactoryFactory create(
      PaymentGooglePayModule module, Provider<Context> contextProvider) {
    return new PaymentGooglePayModule_ProvideStripeFactoryFactory(module, contextProvider);
  }

  public static StripeFactory provideStripeFactory(
      PaymentGooglePayModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideStripeFactory(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
