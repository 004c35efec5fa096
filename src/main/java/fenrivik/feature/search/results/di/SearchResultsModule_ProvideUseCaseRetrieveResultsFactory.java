/*
 * Builds the retrieve-results use case from three inputs: an ApiClient, a SearchResultModelMapper
 * and a CurrencyModel. Each get() fetches all three from the stored providers and hands them to
 * SearchResultsModule.provideUseCaseRetrieveResults, rejecting a null result. The static create
 * builds the factory, and the static provideUseCaseRetrieveResults makes the module call for
 * callers that already hold the instances.
 */
package fenrivik.feature.search.results.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.search.results.usecase.RetrieveSearchResultsUseCaseInput;
import fenrivik.feature.search.results.usecase.RetrieveSearchResultsUseCaseOutput;
import fenrivik.model.CurrencyModel;
import fenrivik.model.mapper.SearchResultModelMapper;

import javax.inject.Provider;

public final class SearchResultsModule_ProvideUseCaseRetrieveResultsFactory implements Factory<UseCase<RetrieveSearchResultsUseCaseInput, RetrieveSearchResultsUseCaseOutput>> {
  public final SearchResultsModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<SearchResultModelMapper> searchResultMapperProvider;

  public final Provider<CurrencyModel> currencyModelProvider;

  public SearchResultsModule_ProvideUseCaseRetrieveResultsFactory(SearchResultsModule module,
      Provider<ApiClient> apiProvider,
      Provider<SearchResultModelMapper> searchResultMapperProvider,
      Provider<CurrencyModel> currencyModelProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.searchResultMapperProvider = searchResultMapperProvider;
    this.currencyModelProvider = currencyModelProvider;
  }

  @Override
  public UseCase<RetrieveSearchResultsUseCaseInput, RetrieveSearchResultsUseCaseOutput> get() {
    // Java evaluates the arguments left to right, so the API client is fetched first, then the
    // mapper, then the currency model. Their order must match the module method's parameters. Each
    // call repeats all three lookups and the module call, because this factory keeps no result.
    return Preconditions.checkNotNull(module.provideUseCaseRetrieveResults(apiProvider.get(), searchResultMapperProvider.get(), currencyModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchResultsModule_ProvideUseCaseRetrieveResultsFactory create(SearchResultsModule module,
      Provider<ApiClient> apiProvider,
      Provider<SearchResultModelMapper> searchResultMapperProvider,
      Provider<CurrencyModel> currencyModelProvider) {
    return new SearchResultsModule_ProvideUseCaseRetrieveResultsFactory(module, apiProvider, searchResultMapperProvider, currencyModelProvider);
  }

  public static UseCase<RetrieveSearchResultsUseCaseInput, RetrieveSearchResultsUseCaseOutput> provideUseCaseRetrieveResults(SearchResultsModule instance, ApiClient api, SearchResultModelMapper searchResultMapper, CurrencyModel currencyModel) {
    // This matches get() but takes ready instances instead of providers. A null return still
    // throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideUseCaseRetrieveResults(api, searchResultMapper, currencyModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
