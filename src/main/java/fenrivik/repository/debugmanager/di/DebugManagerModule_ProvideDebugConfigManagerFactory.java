/*
 * Wraps DebugManagerModule.provideDebugConfigManager as a Dagger Factory of DebugConfigManager.
 * create and the constructor bind one module, and get forwards to the static
 * provideDebugConfigManager, which calls the module each time without storing the result.
 */
package fenrivik.repository.debugmanager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.repository.debugmanager.DebugConfigManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugManagerModule_ProvideDebugConfigManagerFactory implements Factory<DebugConfigManager> {
  private final DebugManagerModule module;

  public DebugManagerModule_ProvideDebugConfigManagerFactory(DebugManagerModule module) {
    this.module = module;
  }

  @Override
  public DebugConfigManager get() {
    return provideDebugConfigManager(module);
  }

  public static DebugManagerModule_ProvideDebugConfigManagerFactory create(DebugManagerModule module) {
    return new DebugManagerModule_ProvideDebugConfigManagerFactory(module);
  }

  public static DebugConfigManager provideDebugConfigManager(DebugManagerModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never yields null.
    return Preconditions.checkNotNull(instance.provideDebugConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
