/*
 * Supplies a GooglePayManager by passing four dependencies, drawn from providers, to the module's
 * provideGooglePayManager method. The factory caches nothing, so each get() builds a new manager;
 * the component gets one manager per component only by wrapping this factory in DoubleCheck.
 * create and the constructor do the same thing, and the static provideGooglePayManager lets a
 * caller pass ready objects instead of providers.
 */
package fenrivik.feature.payment.google.pay.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.google.pay.usecase.GooglePayManager;
import fenrivik.feature.payment.google.pay.usecase.PaymentsClientFactory;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput;
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput;
import fenrivik.feature.payment.usecase.StripeFactory;

import javax.inject.Provider;

public final class PaymentGooglePayModule_ProvideGooglePayManagerFactory
    implements Factory<GooglePayManager> {
  public final PaymentGooglePayModule module;

  public final Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>>
      retrieveApiTokensProvider;

  public final Provider<PaymentsClientFactory> paymentsClientFactoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<StripeFactory> stripeFactoryProvider;

  public PaymentGooglePayModule_ProvideGooglePayManagerFactory(
      PaymentGooglePayModule module,
      Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>>
          retrieveApiTokensProvider,
      Provider<PaymentsClientFactory> paymentsClientFactoryProvider,
      Provider<Context> contextProvider,
      Provider<StripeFactory> stripeFactoryProvider) {
    this.module = module;
    this.retrieveApiTokensProvider = retrieveApiTokensProvider;
    this.paymentsClientFactoryProvider = paymentsClientFactoryProvider;
    this.contextProvider = contextProvider;
    this.stripeFactoryProvider = stripeFactoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in parameter order. If one
   * throws, the later ones are never asked and no manager is made.
   */
  @Override
  public GooglePayManager get() {
    return provideGooglePayManager(
        module,
        retrieveApiTokensProvider.get(),
        paymentsClientFactoryProvider.get(),
        contextProvider.get(),
        stripeFactoryProvider.get());
  }

  public static PaymentGooglePayModule_ProvideGooglePayManagerFactory create(
      PaymentGooglePayModule module,
      Provider<UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>>
          retrieveApiTokensProvider,
      Provider<PaymentsClientFactory> paymentsClientFactoryProvider,
      Provider<Context> contextProvider,
      Provider<StripeFactory> stripeFactoryProvider) {
    return new PaymentGooglePayModule_ProvideGooglePayManagerFactory(
        module,
        retrieveApiTokensProvider,
        paymentsClientFactoryProvider,
        contextProvider,
        stripeFactoryProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException with the message below, so
   * callers never receive null; the arguments themselves are not checked here.
   */
  public static GooglePayManager provideGooglePayManager(
      PaymentGooglePayModule instance,
      UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> retrieveApiTokensUseCase,
      PaymentsClientFactory paymentsClientFactory,
      Context context,
      StripeFactory stripeFactory) {
    return Preconditions.checkNotNull(
        instance.provideGooglePayManager(
            retrieveApiTokensUseCase, paymentsClientFactory, context, stripeFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
