/*
 * Supplies the Scheduler returned by SchedulerModule.provideMainScheduler to the Dagger graph. The
 * method needs no inputs, so the factory holds only the module. Nothing is cached: every get()
 * calls the module, and checkNotNull turns a null result into a NullPointerException.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulerModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  public final SchedulerModule module;

  public SchedulerModule_ProvideMainSchedulerFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainScheduler(module);
  }

  public static SchedulerModule_ProvideMainSchedulerFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideMainSchedulerFactory(module);
  }

  public static Scheduler provideMainScheduler(SchedulerModule instance) {
    return Preconditions.checkNotNull(instance.provideMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
