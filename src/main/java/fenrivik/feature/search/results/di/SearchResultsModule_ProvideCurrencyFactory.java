/*
 * Supplies the CurrencyModel for search results. get() pulls the SessionState and
 * CurrencyRepository from their providers and passes them, with the module, to the static
 * provideCurrency, which forwards to the module and throws if it yields null. Its
 * Factory<CurrencyModel> type fits the currencyModelProvider parameter of the cart-link use case
 * factory.
 */
package fenrivik.feature.search.results.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.model.CurrencyModel;
import fenrivik.repository.currency.CurrencyRepository;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class SearchResultsModule_ProvideCurrencyFactory implements Factory<CurrencyModel> {
  public final SearchResultsModule module;

  public final Provider<SessionState> sessionStateProvider;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public SearchResultsModule_ProvideCurrencyFactory(SearchResultsModule module, Provider<SessionState> sessionStateProvider, Provider<CurrencyRepository> currencyRepositoryProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
  }

  @Override
  public CurrencyModel get() {    return provideCurrency(module, sessionStateProvider.get(), currencyRepositoryProvider.get());  }

  public static SearchResultsModule_ProvideCurrencyFactory create(SearchResultsModule module, Provider<SessionState> sessionStateProvider, Provider<CurrencyRepository> currencyRepositoryProvider) {    return new SearchResultsModule_ProvideCurrencyFactory(module, sessionStateProvider, currencyRepositoryProvider);  }

  public static CurrencyModel provideCurrency(SearchResultsModule instance, SessionState sessionState, CurrencyRepository currencyRepository) {
    return Preconditions.checkNotNull(
        instance.provideCurrency(sessionState, currencyRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
