/*
 * Sends the trip overview view event at most once per tracker instance, building its parameters
 * from the session's order state, user preferences and, when present, the search request id.
 */
package fenrivik.feature.booking.overview.tracking

import fenrivik.helper.TrackingHelper
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingView

class BookingOverviewTracker(
    private val tracker: Tracker,
    private val sessionState: SessionState,
    private val userPreferences: UserPreferences
) {
    /**
     * Set only after trackView returns, so if building the parameters throws, a later call tries
     * again.
     */
    private var isFirstRenderTracked = false

    fun trackFirstRender() {
        if (isFirstRenderTracked) {
            return
        }
        val params = with(sessionState) {
            // Throws IllegalArgumentException when the session has no order state, leaving the
            // flag false.
            requireNotNull(orderState).let { order ->
                TrackingHelper.getBookingParams(order, this@BookingOverviewTracker.userPreferences, null).toMutableMap().apply {
                    // The key is added only when both the search state and its request id are
                    // non-null.
                    searchState?.searchRequestId?.let {
                        put("search_request_id", it)
                    }
                }
            }
        }
        tracker.trackView(TrackingView.TRIP_OVERVIEW, params)
        isFirstRenderTracked = true
    }
}
