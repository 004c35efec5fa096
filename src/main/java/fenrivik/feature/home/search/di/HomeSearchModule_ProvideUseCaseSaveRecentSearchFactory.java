/*
 * Supplies the save-recent-search use case from a search repository alone. get() resolves the
 * repository and calls the home search module, and the factory keeps nothing between calls. Reuse
 * within the home search component comes from the DoubleCheck wrapper placed around this factory
 * there.
 */
package fenrivik.feature.home.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.common.usecase.UseCase;
import fenrivik.feature.search.usecase.SaveRecentSearchUseCaseInput;
import fenrivik.feature.search.usecase.SaveRecentSearchUseCaseOutput;
import fenrivik.repository.search.SearchRepository;

import javax.inject.Provider;

public final class HomeSearchModule_ProvideUseCaseSaveRecentSearchFactory implements Factory<UseCase<SaveRecentSearchUseCaseInput, SaveRecentSearchUseCaseOutput>> {
  public final HomeSearchModule module;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public HomeSearchModule_ProvideUseCaseSaveRecentSearchFactory(HomeSearchModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public UseCase<SaveRecentSearchUseCaseInput, SaveRecentSearchUseCaseOutput> get() {
    // The repository is fetched on every call, so without the caching wrapper each call builds a
    // new use case.
    return provideUseCaseSaveRecentSearch(module, searchRepositoryProvider.get());
  }

  public static HomeSearchModule_ProvideUseCaseSaveRecentSearchFactory create(HomeSearchModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new HomeSearchModule_ProvideUseCaseSaveRecentSearchFactory(module, searchRepositoryProvider);
  }

  public static UseCase<SaveRecentSearchUseCaseInput, SaveRecentSearchUseCaseOutput> provideUseCaseSaveRecentSearch(HomeSearchModule instance,
      SearchRepository searchRepository) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideUseCaseSaveRecentSearch(searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
