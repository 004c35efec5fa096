/*
 * Supplies a Tracker to the Dagger graph from TrackingModule.provideTracker, which takes a Context
 * and a RemoteConfig. Both providers are read on every get(), Context first. The result is not
 * cached, so each call reaches the module again.
 */
package fenrivik.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.remoteconfig.RemoteConfig;
import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class TrackingModule_ProvideTrackerFactory implements Factory<Tracker> {
  public final TrackingModule module;

  public final Provider<Context> contextProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public TrackingModule_ProvideTrackerFactory(TrackingModule module,
      Provider<Context> contextProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Tracker get() {
    return provideTracker(module, contextProvider.get(), remoteConfigProvider.get());
  }

  public static TrackingModule_ProvideTrackerFactory create(TrackingModule module,
      Provider<Context> contextProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new TrackingModule_ProvideTrackerFactory(module, contextProvider, remoteConfigProvider);
  }

  public static Tracker provideTracker(TrackingModule instance, Context context,
      RemoteConfig remoteConfig) {
    // The module must not return null; if it does, checkNotNull throws a NullPointerException with
    // this message rather than returning the null.
    return Preconditions.checkNotNull(instance.provideTracker(context, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
