/*
 * Wraps a generic tracker with one method per confirmation-screen action, each sending one fixed
 * tracking event; the presenter calls these before routing.
 */
package fenrivik.feature.payment.confirmation.presentation

import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

class PaymentConfirmationTracker(private val tracker: Tracker) {
    fun trackViewTicketClicked() {
        tracker.trackEvent(TrackingEvent.CONFIRMATION_VIEW_TICKET_CLICKED)
    }

    fun trackAddToCalendarClicked() {
        tracker.trackEvent(TrackingEvent.CONFIRMATION_ADD_TO_CALENDAR_CLICKED)
    }

    fun trackShareTripClicked() {
        tracker.trackEvent(TrackingEvent.CONFIRMATION_SHARE_TRIP_CLICKED)
    }

    fun trackBookReturnJourneyClicked() {
        tracker.trackEvent(TrackingEvent.CONFIRMATION_BOOK_RETURN_JOURNEY_CLICKED)
    }
}
