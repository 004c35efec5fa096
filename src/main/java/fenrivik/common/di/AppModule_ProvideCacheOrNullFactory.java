/*
 * Supplies an OkHttp Cache to Dagger from AppModule.provideCacheOrNull, either through get on the
 * stored module or through the static method on any module. Each call asks the module again, and a
 * null return throws in checkNotNull instead of reaching the caller.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class AppModule_ProvideCacheOrNullFactory implements Factory<Cache> {
  public final AppModule module;

  public AppModule_ProvideCacheOrNullFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideCacheOrNull(module);
  }

  public static AppModule_ProvideCacheOrNullFactory create(AppModule module) {
    return new AppModule_ProvideCacheOrNullFactory(module);
  }

  public static Cache provideCacheOrNull(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideCacheOrNull(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
