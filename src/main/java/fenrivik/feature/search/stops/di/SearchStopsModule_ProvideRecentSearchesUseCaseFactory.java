/*
 * Supplies the recent-searches use case by fetching a SearchRepository from the stored provider
 * and passing it to SearchStopsModule.provideRecentSearchesUseCase. The static helper does the
 * same for a caller that already holds the repository.
 */
package fenrivik.feature.search.stops.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.feature.search.stops.usecase.RetrieveRecentSearchesUseCase;
import fenrivik.repository.search.SearchRepository;

import javax.inject.Provider;

public final class SearchStopsModule_ProvideRecentSearchesUseCaseFactory implements Factory<RetrieveRecentSearchesUseCase> {
  public final SearchStopsModule module;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public SearchStopsModule_ProvideRecentSearchesUseCaseFactory(SearchStopsModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public RetrieveRecentSearchesUseCase get() {
    // No caching happens here: each call re-reads the repository from its provider, which in the
    // component forwards to the parent component. A null use case throws NullPointerException with
    // the message shown.
    return Preconditions.checkNotNull(module.provideRecentSearchesUseCase(searchRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchStopsModule_ProvideRecentSearchesUseCaseFactory create(SearchStopsModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchStopsModule_ProvideRecentSearchesUseCaseFactory(module, searchRepositoryProvider);
  }

  public static RetrieveRecentSearchesUseCase provideRecentSearchesUseCase(SearchStopsModule instance,
      SearchRepository searchRepository) {
    return Preconditions.checkNotNull(instance.provideRecentSearchesUseCase(searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
