/*
 * Provides the search-creating use case for the bookmark screens from an ApiClient and an
 * ErrorModelMapper, both taken from providers when get() runs. The module method builds the use
 * case, and a null result is rejected with NullPointerException. Its output type is what the
 * create-search-state factory in this package takes as its first dependency.
 */
package fenrivik.feature.bookmark.screen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.search.usecase.CreateSearchUseCaseInput;
import fenrivik.feature.search.usecase.CreateSearchUseCaseOutput;
import fenrivik.model.mapper.ErrorModelMapper;

import javax.inject.Provider;

public final class BookmarkScreensModule_ProvideCreateSearchUseCaseFactory implements Factory<UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput>> {
  public final BookmarkScreensModule module;

  public final Provider<ApiClient> apiClientProvider;

  public final Provider<ErrorModelMapper> errorModelMapperProvider;

  public BookmarkScreensModule_ProvideCreateSearchUseCaseFactory(BookmarkScreensModule module,
      Provider<ApiClient> apiClientProvider, Provider<ErrorModelMapper> errorModelMapperProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.errorModelMapperProvider = errorModelMapperProvider;
  }

  /**
   * Resolves the client before the error mapper and builds a fresh use case on each call, since
   * the factory keeps no instance.
   */
  @Override
  public UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput> get() {
    return provideCreateSearchUseCase(module, apiClientProvider.get(), errorModelMapperProvider.get());
  }

  public static BookmarkScreensModule_ProvideCreateSearchUseCaseFactory create(
      BookmarkScreensModule module, Provider<ApiClient> apiClientProvider,
      Provider<ErrorModelMapper> errorModelMapperProvider) {
    return new BookmarkScreensModule_ProvideCreateSearchUseCaseFactory(module, apiClientProvider, errorModelMapperProvider);
  }

  /**
   * Static form for ready instances, with the same null check on the module's result.
   */
  public static UseCase<CreateSearchUseCaseInput, CreateSearchUseCaseOutput> provideCreateSearchUseCase(
      BookmarkScreensModule instance, ApiClient apiClient, ErrorModelMapper errorModelMapper) {
    return Preconditions.checkNotNull(instance.provideCreateSearchUseCase(apiClient, errorModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
