/*
 * Supplies a StripeFactory by passing a Context to AddCreditCardModule.provideStripeFactory. The
 * instance get() and the static method share the same null check, so either path throws
 * NullPointerException instead of returning null. Its output type is what the Stripe payment token
 * use case factory consumes.
 */
package fenrivik.feature.payment.creditcard.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.feature.payment.usecase.StripeFactory;

import javax.inject.Provider;

public final class AddCreditCardModule_ProvideStripeFactoryFactory implements Factory<StripeFactory> {
  public final AddCreditCardModule module;

  public final Provider<Context> contextProvider;

  public AddCreditCardModule_ProvideStripeFactoryFactory(AddCreditCardModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StripeFactory get() {
    // The Context is fetched from its provider on each call, and the module method runs each time
    // because no result is kept.
    return provideStripeFactory(module, contextProvider.get());
  }

  public static AddCreditCardModule_ProvideStripeFactoryFactory create(AddCreditCardModule module,
      Provider<Context> contextProvider) {
    return new AddCreditCardModule_ProvideStripeFactoryFactory(module, contextProvider);
  }

  public static StripeFactory provideStripeFactory(AddCreditCardModule instance, Context context) {
    StripeFactory provided = instance.provideStripeFactory(context);
    // The module returning null ends here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
