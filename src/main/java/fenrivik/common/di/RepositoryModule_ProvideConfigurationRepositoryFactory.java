/*
 * Supplies the PersistentState by passing a Context to
 * RepositoryModule.provideConfigurationRepository. get resolves the Context on each call and
 * delegates to the static helper, which throws NullPointerException if the module returns null.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.repository.state.PersistentState;

import javax.inject.Provider;

/**
 * The type it produces is PersistentState, the same type the session state factory takes as its
 * dependency.
 */
public final class RepositoryModule_ProvideConfigurationRepositoryFactory implements Factory<PersistentState> {
  public final RepositoryModule module;

  public final Provider<Context> contextProvider;

  public RepositoryModule_ProvideConfigurationRepositoryFactory(RepositoryModule module,
                                                                Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersistentState get() {
    // No instance is kept, so repeated get calls run the module method again.
    return provideConfigurationRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideConfigurationRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideConfigurationRepositoryFactory(module, contextProvider);
  }

  public static PersistentState provideConfigurationRepository(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideConfigurationRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
