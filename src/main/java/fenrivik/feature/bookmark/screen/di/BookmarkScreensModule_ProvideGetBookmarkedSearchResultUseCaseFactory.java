/*
 * Supplies the use case that fetches a bookmarked search result, which the module builds from an
 * ApiClient and a SearchResultModelMapper. Its type matches the second dependency of the
 * create-search-state factory in this package. get() resolves both providers at call time and
 * rejects a null result from the module.
 */
package fenrivik.feature.bookmark.screen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.api.ApiClient;
import fenrivik.common.usecase.UseCase;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkedSearchResultUseCaseInput;
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkedSearchResultUseCaseOutput;
import fenrivik.model.mapper.SearchResultModelMapper;

import javax.inject.Provider;

public final class BookmarkScreensModule_ProvideGetBookmarkedSearchResultUseCaseFactory implements Factory<UseCase<GetBookmarkedSearchResultUseCaseInput, GetBookmarkedSearchResultUseCaseOutput>> {
  public final BookmarkScreensModule module;

  /**
   * This is the same ApiClient type the create-search factory uses. Whether both receive one
   * shared client depends on the binding behind these providers, not on this class.
   */
  public final Provider<ApiClient> apiClientProvider;

  public final Provider<SearchResultModelMapper> searchResultModelMapperProvider;

  public BookmarkScreensModule_ProvideGetBookmarkedSearchResultUseCaseFactory(
      BookmarkScreensModule module, Provider<ApiClient> apiClientProvider,
      Provider<SearchResultModelMapper> searchResultModelMapperProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.searchResultModelMapperProvider = searchResultModelMapperProvider;
  }

  /**
   * Resolves the client before the mapper, and each call yields a new use case because the factory
   * caches nothing.
   */
  @Override
  public UseCase<GetBookmarkedSearchResultUseCaseInput, GetBookmarkedSearchResultUseCaseOutput> get(
      ) {
    return provideGetBookmarkedSearchResultUseCase(module, apiClientProvider.get(), searchResultModelMapperProvider.get());
  }

  public static BookmarkScreensModule_ProvideGetBookmarkedSearchResultUseCaseFactory create(
      BookmarkScreensModule module, Provider<ApiClient> apiClientProvider,
      Provider<SearchResultModelMapper> searchResultModelMapperProvider) {
    return new BookmarkScreensModule_ProvideGetBookmarkedSearchResultUseCaseFactory(module, apiClientProvider, searchResultModelMapperProvider);
  }

  /**
   * Static route for existing instances. Preconditions.checkNotNull throws NullPointerException
   * with the message below on a null return.
   */
  public static UseCase<GetBookmarkedSearchResultUseCaseInput, GetBookmarkedSearchResultUseCaseOutput> provideGetBookmarkedSearchResultUseCase(
      BookmarkScreensModule instance, ApiClient apiClient,
      SearchResultModelMapper searchResultModelMapper) {
    return Preconditions.checkNotNull(instance.provideGetBookmarkedSearchResultUseCase(apiClient, searchResultModelMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
