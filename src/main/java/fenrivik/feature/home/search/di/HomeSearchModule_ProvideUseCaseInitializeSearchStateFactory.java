/*
 * Supplies the initialize-search-state use case, which needs four inputs: session state and the
 * search, passenger and currency repositories. get() resolves all four providers, hands them to
 * the home search module, and turns a null result into an exception. In the home search component
 * this factory sits inside DoubleCheck and its four providers forward straight to the application
 * component. The values are therefore fetched once, when the use case is first built.
 */
package fenrivik.feature.home.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.search.usecase.InitializeSearchStateUseCaseInput;
import fenrivik.feature.search.usecase.InitializeSearchStateUseCaseOutput;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.passenger.PassengerRepository;
import fenrivik.repository.search.SearchRepository;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class HomeSearchModule_ProvideUseCaseInitializeSearchStateFactory implements Factory<UseCase<InitializeSearchStateUseCaseInput, InitializeSearchStateUseCaseOutput>> {
  public final HomeSearchModule module;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<PassengerRepository> passengerRepositoryProvider;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public HomeSearchModule_ProvideUseCaseInitializeSearchStateFactory(HomeSearchModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  @Override
  public UseCase<InitializeSearchStateUseCaseInput, InitializeSearchStateUseCaseOutput> get() {
    // Each call resolves every provider and calls the module again; nothing is stored here, so
    // repeated calls without a caching wrapper build separate use cases.
    return provideUseCaseInitializeSearchState(module, sessionStateProvider.get(), searchRepositoryProvider.get(), passengerRepositoryProvider.get(), currencyRepositoryProvider.get());
  }

  public static HomeSearchModule_ProvideUseCaseInitializeSearchStateFactory create(HomeSearchModule module,
      Provider<SessionState> sessionStateProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider) {
    // Only stores the providers; their order must match the constructor, where all four share the
    // Provider type shape but carry different element types.
    return new HomeSearchModule_ProvideUseCaseInitializeSearchStateFactory(module, sessionStateProvider, searchRepositoryProvider, passengerRepositoryProvider, currencyRepositoryProvider);
  }

  public static UseCase<InitializeSearchStateUseCaseInput, InitializeSearchStateUseCaseOutput> provideUseCaseInitializeSearchState(HomeSearchModule instance,
      SessionState sessionState, SearchRepository searchRepository,
      PassengerRepository passengerRepository, CurrencyRepository currencyRepository) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideUseCaseInitializeSearchState(sessionState, searchRepository, passengerRepository, currencyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
