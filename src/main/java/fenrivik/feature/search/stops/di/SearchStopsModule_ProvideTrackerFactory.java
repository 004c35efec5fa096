/*
 * Supplies a Tracker through SearchStopsModule.provideTracker. get() resolves the incoming tracker
 * provider and passes the value through the static helper.
 */
package fenrivik.feature.search.stops.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class SearchStopsModule_ProvideTrackerFactory implements Factory<Tracker> {
  public final SearchStopsModule module;

  public final Provider<Tracker> trackerProvider;

  public SearchStopsModule_ProvideTrackerFactory(SearchStopsModule module,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Tracker get() {
    return provideTracker(module, trackerProvider.get());
  }

  public static SearchStopsModule_ProvideTrackerFactory create(SearchStopsModule module,
      Provider<Tracker> trackerProvider) {
    return new SearchStopsModule_ProvideTrackerFactory(module, trackerProvider);
  }

  public static Tracker provideTracker(SearchStopsModule instance, Tracker tracker) {
    // The module method is called with the tracker, but its return value is not used. The value
    // handed back is the tracker argument itself, after the null check.
    instance.provideTracker(tracker);
    return Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
  }
}
