/*
 * Makes a PaymentsClientFactory by passing the provider's current Context to the module's
 * providePaymentsClientFactory, rejecting a null result with NullPointerException. The factory
 * caches nothing and reads the context again on each get(). In the component, the DoubleCheck
 * wrapper means this runs at most once per component, when the GooglePayManager is first built.
 */
package fenrivik.feature.payment.google.pay.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.feature.payment.google.pay.usecase.PaymentsClientFactory;

import javax.inject.Provider;

public final class PaymentGooglePayModule_ProvidePaymentsClientFactoryFactory
    implements Factory<PaymentsClientFactory> {
  public final PaymentGooglePayModule module;

  public final Provider<Context> contextProvider;

  public PaymentGooglePayModule_ProvidePaymentsClientFactoryFactory(
      PaymentGooglePayModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentsClientFactory get() {
    return providePaymentsClientFactory(module, contextProvider.get());
  }

  public static PaymentGooglePayModule_ProvidePaymentsClientFactoryFactory create(
      PaymentGooglePayModule module, Provider<Context> contextProvider) {
    return new PaymentGooglePayModule_ProvidePaymentsClientFactoryFactory(
        module, contextProvider);
  }

  /**
   * The static form lets a caller pass a ready Context, bypassing the provider.
   */
  public static PaymentsClientFactory providePaymentsClientFactory(
      PaymentGooglePayModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providePaymentsClientFactory(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
