/*
 * Sends outclick analytics to the shared Tracker. Most methods log a fixed view or event, while
 * opened attaches a parameter map that createParams builds from the session's search and order
 * state. getOutclickType and areAllSegmentsOutclicks classify the order for that map. The session
 * must therefore hold a search state and an order with an outbound trip before opened is called.
 */
package fenrivik.feature.booking.outclick.presentation

import fenrivik.helper.TrackingHelper
import fenrivik.model.OrderState
import fenrivik.model.SegmentModel
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView
import org.threeten.bp.format.DateTimeFormatter

class OutclickTracker(
        private val tracker: Tracker,
        private val sessionState: SessionState
) {
    fun opened(segment: SegmentModel.Transport) = tracker.trackEvent(TrackingEvent.OUTCLICK_OPENED, createParams(segment))

    fun cancelled() = tracker.trackView(TrackingView.OUTCLICK_CANCELLATION)

    fun customTabs() = tracker.trackView(TrackingView.OUTCLICK_CUSTOM_TABS)

    fun cancellationNegative() = tracker.trackEvent(TrackingEvent.OUTCLICK_CANCELLATION_NO)

    fun cancellationPositive() = tracker.trackEvent(TrackingEvent.OUTCLICK_CANCELLATION_YES)

    fun bookingSuccessful() = tracker.trackEvent(TrackingEvent.OUTCLICK_SUCCESSFUL_YES)

    fun bookingUnsuccessful() = tracker.trackEvent(TrackingEvent.OUTCLICK_SUCCESSFUL_NO)

    fun view() = tracker.trackView(TrackingView.OUTCLICK)

    fun createParams(transport: SegmentModel.Transport): Map<String, Any?> {
        // A missing search state, order state or outbound trip throws IllegalArgumentException
        // here, before anything is tracked.
        val searchState = requireNotNull(sessionState.searchState)
        val orderState = requireNotNull(sessionState.orderState)
        val outboundTrip = requireNotNull(orderState.outboundTrip) { "OutboundTrip expected" }

        // The Z is a quoted literal, so the formatter adds no offset of its own. The fields are
        // printed as departureAt holds them.
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        val params = mutableMapOf<String, Any?>(
                "search_id" to (searchState.outboundSearchId ?: ""),
                "fare_id" to (transport.selectedFare?.bookingToken ?: ""),
                "is_outbound" to (outboundTrip.sortedSegments.contains(transport)),
                "outclick_type" to getOutclickType(orderState),
                "ReservedSeat" to false,
                "PriceEuroCents" to (transport.selectedFare?.price?.amount.toString()),
                "IsOutclick" to "true",
                "agency" to (transport.providerSlug ?: ""),
                "ChangeOvers" to transport.changeOvers.toString(),
                "Duration" to transport.duration.toMinutes().toString(),
                "Departure" to transport.departureName,
                "DepartureAt" to transport.departureAt.format(dateTimeFormatter),
                "Arrival" to transport.arrivalName
        )
        // search_request_id is added only when present, unlike the ids above, which fall back to
        // an empty string.
        searchState.searchRequestId?.let { params.put("search_request_id", it) }
        // These params are merged last, so any key the helper returns replaces a key of the same
        // name above.
        params += TrackingHelper.getBookingAndFareTokenParams(sessionState)
        return params
    }

    fun getOutclickType(state: OrderState): String {
        val allSegmentsOutclicks = areAllSegmentsOutclicks(state)
        return when {
            // With no inbound trip the result is single, even if the outbound trip has
            // non-outclick segments. With an inbound trip, it is roundtrip when both trips are all
            // outclicks and mixed otherwise.
            state.inboundTrip == null -> "single"
            allSegmentsOutclicks -> "roundtrip"
            else -> "mixed"
        }
    }

    fun areAllSegmentsOutclicks(state: OrderState): Boolean {
        val outboundTripIsOutclick = checkNotNull(state.outboundTrip) { "OutboundTrip expected" }.isOnlyOutclicks
        // A missing inbound trip counts as all-outclick, so a one-way order depends only on the
        // outbound trip.
        val inboundTripIsOutclick = state.inboundTrip?.isOnlyOutclicks ?: true
        return outboundTripIsOutclick && inboundTripIsOutclick
    }
}
