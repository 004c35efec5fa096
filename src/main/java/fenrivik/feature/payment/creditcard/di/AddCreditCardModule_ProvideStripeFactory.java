/*
 * Supplies a Stripe client that the credit-card module builds from an Android Context. Every get
 * draws a Context from its provider and calls the module again, with no caching of its own. A null
 * Stripe from the module becomes a NullPointerException.
 */
package fenrivik.feature.payment.creditcard.di;

import android.content.Context;

import com.stripe.android.Stripe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddCreditCardModule_ProvideStripeFactory implements Factory<Stripe> {
  public final AddCreditCardModule module;

  public final Provider<Context> contextProvider;

  public AddCreditCardModule_ProvideStripeFactory(
      AddCreditCardModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Stripe get() {
    return provideStripe(module, contextProvider.get());
  }

  public static AddCreditCardModule_ProvideStripeFactory create(
      AddCreditCardModule module, Provider<Context> contextProvider) {
    return new AddCreditCardModule_ProvideStripeFactory(module, contextProvider);
  }

  /**
   * Takes already resolved arguments, so it can run without constructing the factory.
   */
  public static Stripe provideStripe(AddCreditCardModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideStripe(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
