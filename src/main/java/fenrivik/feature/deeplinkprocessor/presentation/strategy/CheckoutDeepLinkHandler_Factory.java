/*
 * Constructs CheckoutDeepLinkHandler from four collaborators: session state, the trip-retrieval
 * and cart-retrieval use cases, and the currency repository. get() resolves each provider and
 * forwards the values to the static newInstance, which calls the handler's constructor in that
 * fixed order. create only wraps the providers. No instance is kept here, so each get() yields a
 * new handler.
 */
package fenrivik.feature.deeplinkprocessor.presentation.strategy;

import dagger.internal.Factory;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveCartInput;
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveCartOutput;
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveTripInput;
import fenrivik.feature.deeplinkprocessor.usecase.RetrieveTripOutput;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class CheckoutDeepLinkHandler_Factory implements Factory<CheckoutDeepLinkHandler> {
  public final Provider<SessionState> sessionStateProvider;

  public final Provider<UseCase<RetrieveTripInput, RetrieveTripOutput>> retrieveTripUseCaseProvider;

  public final Provider<UseCase<RetrieveCartInput, RetrieveCartOutput>> retrieveCartUseCaseProvider;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public CheckoutDeepLinkHandler_Factory(Provider<SessionState> sessionStateProvider,
      Provider<UseCase<RetrieveTripInput, RetrieveTripOutput>> retrieveTripUseCaseProvider,
      Provider<UseCase<RetrieveCartInput, RetrieveCartOutput>> retrieveCartUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    this.sessionStateProvider = sessionStateProvider;
    this.retrieveTripUseCaseProvider = retrieveTripUseCaseProvider;
    this.retrieveCartUseCaseProvider = retrieveCartUseCaseProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  @Override
  public CheckoutDeepLinkHandler get() {
    // Providers are resolved left to right on every call; if any of them throws, the handler is
    // never constructed.
    return newInstance(sessionStateProvider.get(), retrieveTripUseCaseProvider.get(), retrieveCartUseCaseProvider.get(), currencyRepositoryProvider.get());
  }

  public static CheckoutDeepLinkHandler_Factory create(
      Provider<SessionState> sessionStateProvider,
      Provider<UseCase<RetrieveTripInput, RetrieveTripOutput>> retrieveTripUseCaseProvider,
      Provider<UseCase<RetrieveCartInput, RetrieveCartOutput>> retrieveCartUseCaseProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    return new CheckoutDeepLinkHandler_Factory(sessionStateProvider, retrieveTripUseCaseProvider, retrieveCartUseCaseProvider, currencyRepositoryProvider);
  }

  /**
   * The two use-case parameters differ only in their type arguments, so passing the trip and cart
   * use cases in swapped order fails to compile rather than silently mixing them up.
   */
  public static CheckoutDeepLinkHandler newInstance(SessionState sessionState,
      UseCase<RetrieveTripInput, RetrieveTripOutput> retrieveTripUseCase,
      UseCase<RetrieveCartInput, RetrieveCartOutput> retrieveCartUseCase,
      CurrencyRepository currencyRepository) {
    return new CheckoutDeepLinkHandler(sessionState, retrieveTripUseCase, retrieveCartUseCase, currencyRepository);
  }
}
