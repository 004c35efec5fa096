/*
 * Dagger factory that supplies the create-search UseCase, which maps CreateSearchUseCaseInput to a
 * UseCaseResult of CreateSearchUseCaseOutput, by handing an ApiClient to
 * HomeSearchModule.provideUseCaseCreateSearch. get fetches the ApiClient from its provider on each
 * call, and the static helper rejects a null result.
 */
package fenrivik.feature.home.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.common.usecase.UseCaseResult;
import fenrivik.feature.search.usecase.CreateSearchUseCaseInput;
import fenrivik.feature.search.usecase.CreateSearchUseCaseOutput;

import javax.inject.Provider;

public final class HomeSearchModule_ProvideUseCaseCreateSearchFactory implements Factory<UseCase<CreateSearchUseCaseInput, UseCaseResult<CreateSearchUseCaseOutput>>> {
  public final HomeSearchModule module;

  public final Provider<ApiClient> apiProvider;

  public HomeSearchModule_ProvideUseCaseCreateSearchFactory(HomeSearchModule module,
      Provider<ApiClient> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public UseCase<CreateSearchUseCaseInput, UseCaseResult<CreateSearchUseCaseOutput>> get() {
    // There is no caching here, so each call asks apiProvider again and invokes the module anew.
    return provideUseCaseCreateSearch(module, apiProvider.get());
  }

  public static HomeSearchModule_ProvideUseCaseCreateSearchFactory create(HomeSearchModule module,
      Provider<ApiClient> apiProvider) {
    return new HomeSearchModule_ProvideUseCaseCreateSearchFactory(module, apiProvider);
  }

  public static UseCase<CreateSearchUseCaseInput, UseCaseResult<CreateSearchUseCaseOutput>> provideUseCaseCreateSearch(
      HomeSearchModule instance, ApiClient api) {
    // A null use case from the module raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideUseCaseCreateSearch(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
