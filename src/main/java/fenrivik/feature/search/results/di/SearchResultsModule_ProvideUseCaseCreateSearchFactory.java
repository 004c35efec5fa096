/*
 * Builds the create-search use case on demand. Each get() pulls an ApiClient and an
 * ErrorModelMapper from the stored providers and passes them to
 * SearchResultsModule.provideUseCaseCreateSearch, throwing if that method returns null. The static
 * provideUseCaseCreateSearch makes the same null-checked call for callers that already hold the
 * two instances.
 */
package fenrivik.feature.search.results.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.search.usecase.CreateSearchUseCaseInput;
import fenrivik.feature.search.usecase.CreateSearchUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;

import javax.inject.Provider;

public final class SearchResultsModule_ProvideUseCaseCreateSearchFactory implements Factory<UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>> {
  public final SearchResultsModule module;

  public final Provider<ApiClient> apiProvider;

  public final Provider<ErrorModelMapper> errorMapperProvider;

  public SearchResultsModule_ProvideUseCaseCreateSearchFactory(SearchResultsModule module,
      Provider<ApiClient> apiProvider, Provider<ErrorModelMapper> errorMapperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput> get() {
    // Nothing is cached here: every call asks both providers and the module again, so a single
    // shared instance needs a wrapper such as DoubleCheck. A null from the module becomes a
    // NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(module.provideUseCaseCreateSearch(apiProvider.get(), errorMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchResultsModule_ProvideUseCaseCreateSearchFactory create(SearchResultsModule module,
      Provider<ApiClient> apiProvider, Provider<ErrorModelMapper> errorMapperProvider) {
    return new SearchResultsModule_ProvideUseCaseCreateSearchFactory(module, apiProvider, errorMapperProvider);
  }

  public static UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput> provideUseCaseCreateSearch(SearchResultsModule instance, ApiClient api, ErrorModelMapper errorModelMapper) {
    return Preconditions.checkNotNull(instance.provideUseCaseCreateSearch(api, errorModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
