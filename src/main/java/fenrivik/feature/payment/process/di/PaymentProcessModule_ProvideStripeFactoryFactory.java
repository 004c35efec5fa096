/*
 * Supplies a StripeFactory built from an Android Context as a Dagger Factory. get() resolves the
 * context provider and lets PaymentProcessModule build the factory, throwing a
 * NullPointerException if the module returns null.
 */
package fenrivik.feature.payment.process.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.feature.payment.usecase.StripeFactory;

import javax.inject.Provider;

public final class PaymentProcessModule_ProvideStripeFactoryFactory implements Factory<StripeFactory> {
  public final PaymentProcessModule module;

  public final Provider<Context> contextProvider;

  public PaymentProcessModule_ProvideStripeFactoryFactory(PaymentProcessModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StripeFactory get() {
    // The context is looked up on every call and never cached in this class.
    return provideStripeFactory(module, contextProvider.get());
  }

  public static PaymentProcessModule_ProvideStripeFactoryFactory create(PaymentProcessModule module,
      Provider<Context> contextProvider) {
    return new PaymentProcessModule_ProvideStripeFactoryFactory(module, contextProvider);
  }

  public static StripeFactory provideStripeFactory(PaymentProcessModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideStripeFactory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
