/*
 * Supplies an ApiConfigProvider from a DebugManagerModule through Dagger's Factory interface. get
 * passes the held module to the static provideApiConfigProvider, which calls the module's own
 * provider method. Nothing is cached here, so each get asks the module again.
 */
package fenrivik.repository.debugmanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.repository.debugmanager.ApiConfigProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugManagerModule_ProvideApiConfigProviderFactory implements Factory<ApiConfigProvider> {
  public final DebugManagerModule module;

  public DebugManagerModule_ProvideApiConfigProviderFactory(DebugManagerModule module) {
    this.module = module;
  }

  @Override
  public ApiConfigProvider get() {
    return provideApiConfigProvider(module);
  }

  public static DebugManagerModule_ProvideApiConfigProviderFactory create(DebugManagerModule module) {
    return new DebugManagerModule_ProvideApiConfigProviderFactory(module);
  }

  public static ApiConfigProvider provideApiConfigProvider(DebugManagerModule instance) {
    // A null result fails at once with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideApiConfigProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
