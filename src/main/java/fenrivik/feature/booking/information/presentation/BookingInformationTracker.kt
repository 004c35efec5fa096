/*
 * Sends analytics for the passenger-information step. It logs one CUSTOMER_FORM view made of
 * booking params plus booking and fare token params, and a terms and newsletter event once the
 * order records acceptance. The order is read from the session on each use and throws if missing.
 */
package fenrivik.feature.booking.information.presentation

import fenrivik.helper.TrackingHelper
import fenrivik.model.OrderState
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

class BookingInformationTracker(
    private val sessionState: SessionState?,
    private val userPreferences: UserPreferences,
    private val tracker: Tracker
) {

    val orderState: OrderState
        get() = sessionState?.orderState ?: throw IllegalArgumentException("OrderState Expected")
    /**
     * Lives as long as this tracker instance, so a new instance logs the view again.
     */
    private var isAlreadyTracked: Boolean = false

    fun trackInitialState() {
        if (isAlreadyTracked) {
            return
        }
        val data = TrackingHelper.getBookingParams(orderState, userPreferences, null) +
                TrackingHelper.getBookingAndFareTokenParams(sessionState)
        tracker.trackView(TrackingView.CUSTOMER_FORM, data)
        isAlreadyTracked = true
    }

    fun trackFinalState() {
        // Reads the session after the presenter's write, so the event follows the flag the
        // presenter just set.
        if (orderState.acceptedTermsAndConditions) {
            tracker.trackEvent(TrackingEvent.TERMS_CONDITIONS_NEWSLETTER_ACCEPTED)
        }
    }
}
