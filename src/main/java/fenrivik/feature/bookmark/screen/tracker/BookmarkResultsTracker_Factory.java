/*
 * Makes BookmarkResultsTracker instances for Dagger by pairing a stored Tracker provider with the
 * constructor. get asks the provider for a Tracker each time and hands it to newInstance.
 */
package fenrivik.feature.bookmark.screen.tracker;

import dagger.internal.Factory;

import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class BookmarkResultsTracker_Factory implements Factory<BookmarkResultsTracker> {

    public final Provider<Tracker> trackerProvider;

    public BookmarkResultsTracker_Factory(Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public BookmarkResultsTracker get() {
        return newInstance(trackerProvider.get());
    }

    public static BookmarkResultsTracker_Factory create(Provider<Tracker> trackerProvider) {
        return new BookmarkResultsTracker_Factory(trackerProvider);
    }

    /**
     * Static entry point that skips the provider, for callers that already hold a Tracker.
     */
    public static BookmarkResultsTracker newInstance(Tracker tracker) {
        return new BookmarkResultsTracker(tracker);
    }
}
