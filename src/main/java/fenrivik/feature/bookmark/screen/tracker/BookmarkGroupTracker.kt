/*
 * Sends analytics for the bookmark group screen through the injected Tracker. The view event is
 * sent at most once per tracker instance, guarded by a flag. Each user action sends its own event
 * carrying the search context id, and card clicks also carry the card index.
 */
package fenrivik.feature.bookmark.screen.tracker

import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

class BookmarkGroupTracker(private val tracker: Tracker){
    /**
     * Set after the first view event and never reset, so only a new instance can log the view
     * again.
     */
    private var viewBookmarkGroupTracked = false

    fun viewLoaded(numberOfBookmarks : Int) {
        // Later calls stop here even with a different bookmark count, so only the first count is
        // recorded.
        if (viewBookmarkGroupTracked) {
            return
        }
        val params = mapOf(Pair("number_of_bookmarked_trips", numberOfBookmarks))
        tracker.trackView(TrackingView.BOOKMARK_GROUP, params)
        viewBookmarkGroupTracked = true
    }

    fun openSearchResults(searchContextIdCombo: String) {
        val params = mapOf(Pair("search_context_id", searchContextIdCombo))
        tracker.trackEvent(TrackingEvent.BOOKMARK_GROUP_OPEN_SEARCH_RESULTS, params)
    }

    fun openNewSearch(searchContextIdCombo: String) {
        val params = mapOf(Pair("search_context_id", searchContextIdCombo))
        tracker.trackEvent(TrackingEvent.BOOKMARK_GROUP_OPEN_NEW_SEARCH, params)
    }

    fun deleteGroupClicked(searchContextIdCombo: String) {
        val params = mapOf(Pair("search_context_id", searchContextIdCombo))
        tracker.trackEvent(TrackingEvent.BOOKMARK_DELETE_GROUP_CLICKED, params)
    }

    fun deleteGroupCanceled(searchContextIdCombo: String) {
        val params = mapOf(Pair("search_context_id", searchContextIdCombo))
        tracker.trackEvent(TrackingEvent.BOOKMARK_DELETE_GROUP_CANCELED, params)
    }

    fun deleteGroupConfirmed(searchContextIdCombo: String) {
        val params = mapOf(Pair("search_context_id", searchContextIdCombo))
        tracker.trackEvent(TrackingEvent.BOOKMARK_DELETE_GROUP_CONFIRMED, params)
    }

    fun openBookmarks(searchContextIdCombo: String) {
        val params = mapOf(Pair("search_context_id", searchContextIdCombo))
        tracker.trackEvent(TrackingEvent.BOOKMARK_GROUP_OPEN_BOOKMARKS, params)
    }

    fun groupCardClicked(cardIndex : Int, searchContextIdCombo: String) {
        // The map mixes a String and an Int value under separate keys.
        val params = mapOf(
            Pair("search_context_id", searchContextIdCombo),
            Pair("bmk_card_index", cardIndex)
        )
        tracker.trackEvent(TrackingEvent.BOOKMARK_GROUP_CARD_CLICKED, params)
    }
}
