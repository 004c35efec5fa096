/*
 * Supplies a SessionState that RepositoryModule derives from a PersistentState. get resolves the
 * persistent state and passes it to the static provideSessionState, which throws
 * NullPointerException if the module returns null.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.repository.state.PersistentState;
import fenrivik.repository.state.SessionState;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSessionStateFactory implements Factory<SessionState> {
  public final RepositoryModule module;

  /**
   * Yields the PersistentState type that the configuration repository factory outputs.
   */
  public final Provider<PersistentState> persistentStateProvider;

  public RepositoryModule_ProvideSessionStateFactory(RepositoryModule module,
                                                     Provider<PersistentState> persistentStateProvider) {
    this.module = module;
    this.persistentStateProvider = persistentStateProvider;
  }

  @Override
  public SessionState get() {
    // Each call resolves the persistent state again and calls the module again, because no
    // instance is kept.
    return provideSessionState(module, persistentStateProvider.get());
  }

  public static RepositoryModule_ProvideSessionStateFactory create(RepositoryModule module,
      Provider<PersistentState> persistentStateProvider) {
    return new RepositoryModule_ProvideSessionStateFactory(module, persistentStateProvider);
  }

  public static SessionState provideSessionState(RepositoryModule instance,
      PersistentState persistentState) {
    return Preconditions.checkNotNull(instance.provideSessionState(persistentState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
