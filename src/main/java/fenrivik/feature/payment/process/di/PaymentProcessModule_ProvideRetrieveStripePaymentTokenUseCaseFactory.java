/*
 * Supplies the Stripe payment-token use case as a Dagger Factory. get() resolves a StripeFactory
 * and a Tracker from its providers and passes them, through the static method, to
 * PaymentProcessModule, which builds the use case. A null result from the module is rejected with
 * a NullPointerException.
 */
package fenrivik.feature.payment.process.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenInput;
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenOutput;
import fenrivik.feature.payment.usecase.StripeFactory;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class PaymentProcessModule_ProvideRetrieveStripePaymentTokenUseCaseFactory implements Factory<UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>> {
  public final PaymentProcessModule module;

  /**
   * Its type matches what PaymentProcessModule_ProvideStripeFactoryFactory produces, so that
   * factory can feed this one.
   */
  public final Provider<StripeFactory> stripeFactoryProvider;

  public final Provider<Tracker> trackerProvider;

  public PaymentProcessModule_ProvideRetrieveStripePaymentTokenUseCaseFactory(
      PaymentProcessModule module, Provider<StripeFactory> stripeFactoryProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.stripeFactoryProvider = stripeFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput> get() {
    // Under Java's left-to-right argument evaluation the StripeFactory provider is called before
    // the tracker provider; if it throws, the tracker is never requested.
    return provideRetrieveStripePaymentTokenUseCase(
        module, stripeFactoryProvider.get(), trackerProvider.get());
  }

  public static PaymentProcessModule_ProvideRetrieveStripePaymentTokenUseCaseFactory create(
      PaymentProcessModule module, Provider<StripeFactory> stripeFactoryProvider,
      Provider<Tracker> trackerProvider) {
    return new PaymentProcessModule_ProvideRetrieveStripePaymentTokenUseCaseFactory(
        module, stripeFactoryProvider, trackerProvider);
  }

  /**
   * Usable directly with concrete values when no providers are involved; get() resolves the
   * providers and then calls this.
   */
  public static UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput> provideRetrieveStripePaymentTokenUseCase(
      PaymentProcessModule instance, StripeFactory stripeFactory, Tracker tracker) {
    return Preconditions.checkNotNull(instance.provideRetrieveStripePaymentTokenUseCase(stripeFactory, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
