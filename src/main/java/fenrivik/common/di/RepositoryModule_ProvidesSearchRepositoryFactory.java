/*
 * Supplies a SearchRepository to the Dagger graph by handing a Context, taken from contextProvider
 * at each get(), to RepositoryModule.providesSearchRepository. The factory keeps no result, so
 * each get() makes a new module call. The static providesSearchRepository serves both get() and
 * direct callers.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.repository.search.SearchRepository;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesSearchRepositoryFactory implements Factory<SearchRepository> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesSearchRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchRepository get() {
    return providesSearchRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesSearchRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesSearchRepositoryFactory(module, contextProvider);
  }

  public static SearchRepository providesSearchRepository(RepositoryModule instance,
      Context context) {
    // Guards the module's result: a null throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSearchRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
