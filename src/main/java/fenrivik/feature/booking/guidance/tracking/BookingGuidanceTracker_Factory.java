/*
 * Dagger factory that makes a new BookingGuidanceTracker around whatever Tracker its provider
 * returns, once per get() call; create builds the factory from a provider, while newInstance
 * constructs a tracker directly from an already-resolved Tracker.
 */
package fenrivik.feature.booking.guidance.tracking;

import dagger.internal.Factory;

import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class BookingGuidanceTracker_Factory implements Factory<BookingGuidanceTracker> {
  public final Provider<Tracker> trackerProvider;

  public BookingGuidanceTracker_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BookingGuidanceTracker get() {
    return newInstance(trackerProvider.get());
  }

  public static BookingGuidanceTracker_Factory create(Provider<Tracker> trackerProvider) {
    return new BookingGuidanceTracker_Factory(trackerProvider);
  }

  public static BookingGuidanceTracker newInstance(Tracker tracker) {
    return new BookingGuidanceTracker(tracker);
  }
}
