/*
 * Supplies an RxJava Scheduler to the Dagger graph by calling
 * SchedulerModule.provideExecutionScheduler. That method takes no arguments, so the factory holds
 * only the module. Each get() calls the module again, and a null result throws a
 * NullPointerException with the message below.
 */
package fenrivik.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulerModule_ProvideExecutionSchedulerFactory implements Factory<Scheduler> {
  public final SchedulerModule module;

  public SchedulerModule_ProvideExecutionSchedulerFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideExecutionScheduler(module);
  }

  public static SchedulerModule_ProvideExecutionSchedulerFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideExecutionSchedulerFactory(module);
  }

  public static Scheduler provideExecutionScheduler(SchedulerModule instance) {
    return Preconditions.checkNotNull(instance.provideExecutionScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
