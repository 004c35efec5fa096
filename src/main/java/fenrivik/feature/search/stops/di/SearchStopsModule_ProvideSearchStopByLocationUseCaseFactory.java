/*
 * Supplies a SearchStopsByLocationUseCase through Dagger by handing off to
 * SearchStopsModule.provideSearchStopByLocationUseCase. The factory holds the module and three
 * providers. Each get() resolves the ApiClient, GeolocationApi and StopModelMapper providers and
 * passes their values to the static helper, which rejects a null result. The static create and
 * provideSearchStopByLocationUseCase methods let callers build the factory, or call the module
 * method directly, without holding an instance.
 */
package fenrivik.feature.search.stops.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.feature.search.stops.usecase.SearchStopsByLocationUseCase;
import fenrivik.geolocation.api.GeolocationApi;
import fenrivik.model.mapper.StopModelMapper;

import javax.inject.Provider;

public final class SearchStopsModule_ProvideSearchStopByLocationUseCaseFactory
    implements Factory<SearchStopsByLocationUseCase> {
  public final SearchStopsModule module;

  public final Provider<ApiClient> apiClientProvider;

  public final Provider<GeolocationApi> geolocationApiProvider;

  public final Provider<StopModelMapper> stopModelMapperProvider;

  public SearchStopsModule_ProvideSearchStopByLocationUseCaseFactory(
      SearchStopsModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<GeolocationApi> geolocationApiProvider,
      Provider<StopModelMapper> stopModelMapperProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.geolocationApiProvider = geolocationApiProvider;
    this.stopModelMapperProvider = stopModelMapperProvider;
  }

  @Override
  public SearchStopsByLocationUseCase get() {
    // All three providers are resolved on every call, and the module method runs again each time.
    // Any caching has to come from whoever wraps this factory.
    return provideSearchStopByLocationUseCase(module, apiClientProvider.get(), geolocationApiProvider.get(), stopModelMapperProvider.get());
  }

  public static SearchStopsModule_ProvideSearchStopByLocationUseCaseFactory create(
      SearchStopsModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<GeolocationApi> geolocationApiProvider,
      Provider<StopModelMapper> stopModelMapperProvider) {
    return new SearchStopsModule_ProvideSearchStopByLocationUseCaseFactory(module, apiClientProvider, geolocationApiProvider, stopModelMapperProvider);
  }

  public static SearchStopsByLocationUseCase provideSearchStopByLocationUseCase(
      SearchStopsModule instance,
      ApiClient apiClient,
      GeolocationApi api,
      StopModelMapper mapper) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message. A missing use case therefore fails at injection time instead of at first use.
    return Preconditions.checkNotNull(instance.provideSearchStopByLocationUseCase(apiClient, api, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
