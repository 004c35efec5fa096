/*
 * Sends analytics events for the bookmark results screen. Every event carries the segment booking
 * token, and unbookmarking also carries the card position.
 */
package fenrivik.feature.bookmark.screen.tracker

import fenrivik.feature.bookmark.screen.presentation.results.uiModel.BookmarkResultModel
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

class BookmarkResultsTracker(private val tracker: Tracker) {
    fun changeSelectBookmark(model: BookmarkResultModel) {
        // The event names the opposite of the model's current flag: an unselected model logs
        // SELECTED and a selected one logs UNSELECTED.
        val trackingEvent = if (!model.isSelected) TrackingEvent.BOOKMARK_RESULTS_ITEM_SELECTED else TrackingEvent.BOOKMARK_RESULTS_ITEM_UNSELECTED
        tracker.trackEvent(trackingEvent, mapOf(Pair("segment_booking_token", model.bookmark.segmentBookingTokenCombo)))
    }

    fun bookClicked(segmentBookingTokenCombo: String) {
        tracker.trackEvent(TrackingEvent.BOOKMARK_BOOK_CLICKED, mapOf(Pair("segment_booking_token", segmentBookingTokenCombo)))
    }

    fun unBookmarkItem(position: Int, segmentBookingTokenCombo: String) {
        tracker.trackEvent(
            TrackingEvent.BOOKMARK_RESULTS_ITEM_UNBOOKMARKED, mapOf<String, Any>(
                Pair("segment_booking_token", segmentBookingTokenCombo),
                Pair("bmk_card_index", position)
        ))
    }

    fun bookingSuccessful(segmentBookingTokenCombo: String) {
        tracker.trackEvent(TrackingEvent.BOOKMARK_BOOK_SUCCESSFUL, mapOf(Pair("segment_booking_token", segmentBookingTokenCombo)))
    }

    fun bookingFailed(shouldGoToResults: Boolean, segmentBookingTokenCombo: String) {
        tracker.trackEvent(
            if (shouldGoToResults) TrackingEvent.BOOKMARK_BOOK_FAILED_NO_RESULTS else TrackingEvent.BOOKMARK_BOOK_FAILED_OTHER,
            mapOf(Pair("segment_booking_token", segmentBookingTokenCombo)))
    }
}
