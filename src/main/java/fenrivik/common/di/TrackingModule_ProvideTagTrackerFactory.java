/*
 * Supplies a Tracker to the Dagger graph from TrackingModule.provideTagTracker, passing a Context
 * that contextProvider yields at each get(). No result is kept, so each get() reaches the module
 * again, and the static provideTagTracker can also be called directly.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class TrackingModule_ProvideTagTrackerFactory implements Factory<Tracker> {
  public final TrackingModule module;

  public final Provider<Context> contextProvider;

  public TrackingModule_ProvideTagTrackerFactory(TrackingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    return provideTagTracker(module, contextProvider.get());
  }

  public static TrackingModule_ProvideTagTrackerFactory create(TrackingModule module,
      Provider<Context> contextProvider) {
    return new TrackingModule_ProvideTagTrackerFactory(module, contextProvider);
  }

  public static Tracker provideTagTracker(TrackingModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTagTracker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
