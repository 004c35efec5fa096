/*
 * Supplies the use case that obtains a Stripe payment token, built by AddCreditCardModule from a
 * Tracker and a StripeFactory. The StripeFactory provider carries the type that this package's
 * StripeFactory factory produces. The result matches the Stripe-token provider type of the
 * add-credit-card use case factory. get() resolves both providers and delegates through the static
 * method, which rejects a null return.
 */
package fenrivik.feature.payment.creditcard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenInput;
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenOutput;
import fenrivik.feature.payment.usecase.StripeFactory;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class AddCreditCardModule_ProvideRetrieveStripePaymentTokenUseCaseFactory implements Factory<UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>> {
  public final AddCreditCardModule module;

  public final Provider<Tracker> trackerProvider;

  public final Provider<StripeFactory> stripeFactoryProvider;

  public AddCreditCardModule_ProvideRetrieveStripePaymentTokenUseCaseFactory(
      AddCreditCardModule module, Provider<Tracker> trackerProvider,
      Provider<StripeFactory> stripeFactoryProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.stripeFactoryProvider = stripeFactoryProvider;
  }

  @Override
  public UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput> get() {
    // The Tracker is resolved before the StripeFactory, and both providers are queried on every
    // call because no result is kept.
    return provideRetrieveStripePaymentTokenUseCase(module, trackerProvider.get(), stripeFactoryProvider.get());
  }

  public static AddCreditCardModule_ProvideRetrieveStripePaymentTokenUseCaseFactory create(
      AddCreditCardModule module, Provider<Tracker> trackerProvider,
      Provider<StripeFactory> stripeFactoryProvider) {
    return new AddCreditCardModule_ProvideRetrieveStripePaymentTokenUseCaseFactory(module, trackerProvider, stripeFactoryProvider);
  }

  /**
   * Usable without a factory instance by callers that already have a Tracker and a StripeFactory.
   */
  public static UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput> provideRetrieveStripePaymentTokenUseCase(
      AddCreditCardModule instance, Tracker tracker, StripeFactory stripeFactory) {
    UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput> provided = instance.provideRetrieveStripePaymentTokenUseCase(tracker, stripeFactory);
    // A null use case from the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
