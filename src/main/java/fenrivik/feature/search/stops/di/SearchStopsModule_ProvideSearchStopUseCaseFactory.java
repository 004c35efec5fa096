/*
 * Supplies a SearchStopsUseCase through Dagger by calling
 * SearchStopsModule.provideSearchStopUseCase with an ApiClient and a StopModelMapper. get()
 * resolves both providers on every call and forwards them to the static helper, which throws if
 * the module returns null.
 */
package fenrivik.feature.search.stops.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.feature.search.stops.usecase.SearchStopsUseCase;
import fenrivik.model.mapper.StopModelMapper;

import javax.inject.Provider;

public final class SearchStopsModule_ProvideSearchStopUseCaseFactory implements Factory<SearchStopsUseCase> {
  public final SearchStopsModule module;

  public final Provider<ApiClient> apiClientProvider;

  public final Provider<StopModelMapper> stopModelMapperProvider;

  public SearchStopsModule_ProvideSearchStopUseCaseFactory(SearchStopsModule module,
      Provider<ApiClient> apiClientProvider, Provider<StopModelMapper> stopModelMapperProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.stopModelMapperProvider = stopModelMapperProvider;
  }

  @Override
  public SearchStopsUseCase get() {
    // Both providers are asked for a value on each get(), so repeated calls run the module method
    // again unless the caller caches the result.
    return provideSearchStopUseCase(module, apiClientProvider.get(), stopModelMapperProvider.get());
  }

  public static SearchStopsModule_ProvideSearchStopUseCaseFactory create(SearchStopsModule module,
      Provider<ApiClient> apiClientProvider, Provider<StopModelMapper> stopModelMapperProvider) {
    return new SearchStopsModule_ProvideSearchStopUseCaseFactory(module, apiClientProvider, stopModelMapperProvider);
  }

  public static SearchStopsUseCase provideSearchStopUseCase(SearchStopsModule instance,
      ApiClient apiClient, StopModelMapper stopModelMapper) {
    // A null return from the module becomes a NullPointerException carrying this message, not a
    // null injected into a consumer.
    return Preconditions.checkNotNull(instance.provideSearchStopUseCase(apiClient, stopModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
