/*
 * Dagger factory that supplies the IO CoroutineScope by delegating to
 * CoroutineScopeModule.provideCoroutineScopeIO. get calls the static helper, which throws
 * NullPointerException with the given message if the module returns null.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeModule_ProvideCoroutineScopeIOFactory implements Factory<CoroutineScope> {
  public final CoroutineScopeModule module;

  public CoroutineScopeModule_ProvideCoroutineScopeIOFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeIO(module);
  }

  public static CoroutineScope provideCoroutineScopeIO(CoroutineScopeModule module) {
    return Preconditions.checkNotNull(module.provideCoroutineScopeIO(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
