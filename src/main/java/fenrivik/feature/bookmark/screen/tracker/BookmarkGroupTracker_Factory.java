/*
 * Builds BookmarkGroupTracker objects for Dagger. create stores a Tracker provider, and each get
 * takes a Tracker from it and passes it to newInstance, which calls the constructor.
 */
package fenrivik.feature.bookmark.screen.tracker;

import dagger.internal.Factory;

import fenrivik.tracking.Tracker;

import javax.inject.Provider;

public final class BookmarkGroupTracker_Factory implements Factory<BookmarkGroupTracker> {

    public final Provider<Tracker> trackerProvider;

    public BookmarkGroupTracker_Factory(Provider<Tracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public BookmarkGroupTracker get() {
        // A fresh tracker is built on every call, and nothing here caches it.
        return newInstance(trackerProvider.get());
    }

    public static BookmarkGroupTracker_Factory create(Provider<Tracker> trackerProvider) {
        return new BookmarkGroupTracker_Factory(trackerProvider);
    }

    public static BookmarkGroupTracker newInstance(Tracker tracker) {
        return new BookmarkGroupTracker(tracker);
    }
}
