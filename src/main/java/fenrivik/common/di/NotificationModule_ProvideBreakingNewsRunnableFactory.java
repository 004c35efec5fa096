/*
 * Supplies a BreakingNewsNotifier that NotificationModule builds from the application Context. get
 * resolves the Context from its provider and forwards it to the static
 * provideBreakingNewsRunnable. That helper throws NullPointerException if the module returns null.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.notifications.breakingnews.BreakingNewsNotifier;

import javax.inject.Provider;

public final class NotificationModule_ProvideBreakingNewsRunnableFactory implements Factory<BreakingNewsNotifier> {
  public final NotificationModule module;

  public final Provider<Context> applicationContextProvider;

  /**
   * Stores the module and the Context provider without resolving the Context, so the Context is
   * first read when get runs.
   */
  public NotificationModule_ProvideBreakingNewsRunnableFactory(NotificationModule module,
                                                              Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public BreakingNewsNotifier get() {
    return provideBreakingNewsRunnable(module, applicationContextProvider.get());
  }

  public static BreakingNewsNotifier provideBreakingNewsRunnable(NotificationModule instance,
      Context applicationContext) {
    return Preconditions.checkNotNull(instance.provideBreakingNewsRunnable(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
