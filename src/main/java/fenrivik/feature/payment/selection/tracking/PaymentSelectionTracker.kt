/*
 * Sends one payment-selection view event per tracker instance, reporting which payment options are
 * visible together with booking parameters built from the session's current order.
 * trackFirstRender checks its flag, requires an order, and skips orders whose trips are all
 * outclick-only. The flag is set only after a send, so skipped calls can be retried later.
 */
package fenrivik.feature.payment.selection.tracking

import fenrivik.repository.user.UserPreferences
import fenrivik.repository.state.SessionState
import fenrivik.helper.TrackingHelper
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingView

class PaymentSelectionTracker(private val tracker: Tracker,
                              private val sessionState: SessionState,
                              private val userPreferences: UserPreferences) {

    private var isFirstRenderTracked = false

    fun trackFirstRender(savedCardVisible: Boolean,
                         addCardVisible: Boolean,
                         paypalVisible: Boolean) {
        if (isFirstRenderTracked) return

        // Throws IllegalArgumentException when the session has no order, so this must only be
        // called once an order exists.
        val order = requireNotNull(sessionState.orderState)

        // Returns when no trip has isOnlyOutclicks false; an order with no trips also returns
        // here.
        if (!order.trips.map { it.isOnlyOutclicks }.contains(false)) return

        val params = mutableMapOf<String, Any>()

        params.put("saved_credit_card_visible", savedCardVisible.toInt())
        // Card scan is always reported as not visible.
        params.put("card_scan_visible_on_payment", 0)
        params.put("paypal_visible", paypalVisible.toInt())
        params.put("add_credit_card_visible", addCardVisible.toInt())
        params.putAll(TrackingHelper.getBookingParams(order, userPreferences, null))

        tracker.trackView(TrackingView.PAYMENT_SELECTION_INCLICK, params)
        // Set only after trackView returns, so a throwing tracker leaves the next call free to
        // retry.
        isFirstRenderTracked = true
    }

    fun Boolean.toInt() = if (this) 1 else 0
}
