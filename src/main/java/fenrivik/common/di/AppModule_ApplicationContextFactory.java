/*
 * Supplies a Context to Dagger from AppModule.applicationContext, either through get on the stored
 * module or through the static applicationContext on any module passed in. Nothing is kept, so
 * each call asks the module again, and checkNotNull turns a null into an exception.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ApplicationContextFactory implements Factory<Context> {
  public final AppModule module;

  public AppModule_ApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return applicationContext(module);
  }

  public static AppModule_ApplicationContextFactory create(AppModule module) {
    return new AppModule_ApplicationContextFactory(module);
  }

  public static Context applicationContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.applicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
