/*
 * Supplies a Stripe client that the payment-process module builds from an Android Context. Each
 * get fetches a Context and calls the module anew, without caching the result. If the module
 * returns null, a NullPointerException is thrown instead.
 */
package fenrivik.feature.payment.process.di;

import android.content.Context;

import com.stripe.android.Stripe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentProcessModule_ProvideStripeFactory implements Factory<Stripe> {
  public final PaymentProcessModule module;

  public final Provider<Context> contextProvider;

  public PaymentProcessModule_ProvideStripeFactory(
      PaymentProcessModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Stripe get() {
    return provideStripe(module, contextProvider.get());
  }

  public static PaymentProcessModule_ProvideStripeFactory create(
      PaymentProcessModule module, Provider<Context> contextProvider) {
    return new PaymentProcessModule_ProvideStripeFactory(module, contextProvider);
  }

  /**
   * Works on a resolved Context directly, so no factory instance or Context provider is needed.
   */
  public static Stripe provideStripe(PaymentProcessModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideStripe(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
