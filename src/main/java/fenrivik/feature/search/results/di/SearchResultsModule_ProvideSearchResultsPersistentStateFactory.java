/*
 * Supplies the SearchResultsPersistentState, which the module builds from an Android Context.
 * get() fetches the Context from its provider, then the static provideSearchResultsPersistentState
 * calls the module and throws a NullPointerException if the result is null. Its output type fits
 * the presenter factory's searchResultsPersistentStateProvider.
 */
package fenrivik.feature.search.results.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.feature.search.results.state.SearchResultsPersistentState;

import javax.inject.Provider;

public final class SearchResultsModule_ProvideSearchResultsPersistentStateFactory implements Factory<SearchResultsPersistentState> {
  public final SearchResultsModule module;

  public final Provider<Context> contextProvider;

  public SearchResultsModule_ProvideSearchResultsPersistentStateFactory(SearchResultsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchResultsPersistentState get() {    return provideSearchResultsPersistentState(module, contextProvider.get());  }

  public static SearchResultsModule_ProvideSearchResultsPersistentStateFactory create(SearchResultsModule module, Provider<Context> contextProvider) {    return new SearchResultsModule_ProvideSearchResultsPersistentStateFactory(module, contextProvider);  }

  public static SearchResultsPersistentState provideSearchResultsPersistentState(SearchResultsModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSearchResultsPersistentState(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
