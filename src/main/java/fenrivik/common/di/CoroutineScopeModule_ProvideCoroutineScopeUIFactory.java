/*
 * Dagger factory that supplies the UI CoroutineScope by delegating to
 * CoroutineScopeModule.provideCoroutineScopeUI. get calls the static helper, which throws
 * NullPointerException with the given message if the module returns null.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeModule_ProvideCoroutineScopeUIFactory implements Factory<CoroutineScope> {
  public final CoroutineScopeModule module;

  public CoroutineScopeModule_ProvideCoroutineScopeUIFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeUI(module);
  }

  public static CoroutineScope provideCoroutineScopeUI(CoroutineScopeModule module) {
    return Preconditions.checkNotNull(module.provideCoroutineScopeUI(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
