/*
 * Sends payment-selection analytics to the injected Tracker. The opening views and event are
 * guarded by an instance flag, so repeated trackOpening calls on one instance report them once.
 * Each payment-method call reports its event every time it runs.
 */
package fenrivik.feature.booking.guidance.tracking

import fenrivik.model.PaymentMethodModel
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

class BookingGuidanceTracker(private val tracker: Tracker) {

    private var isOpeningTracked = false

    fun trackOpening(inClick: Boolean) {
        // The flag is set only after all opening reports are sent, so a later call returns early
        // even if inClick differs.
        if (isOpeningTracked) return

        tracker.trackView(TrackingView.PAYMENT_SELECTION)
        if (inClick) tracker.trackView(TrackingView.PAYMENT_SELECTION_INCLICK)
        tracker.trackEvent(TrackingEvent.PAYMENT_OPEN)
        isOpeningTracked = true
    }

    fun trackAddCreditCard() {
        tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SELECTED_CARD)
    }

    fun trackAddPayPal() {
        tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SELECTED_PAYPAL)
    }

    fun trackAddGooglePay() {
        tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SELECTED_GOOGLE_PAY)
    }

    fun trackSetPaymentMethod(selection: PaymentMethodModel) {
        // A session credit card reports the same event as adding a new card, and stored and
        // session PayPal share one event.
        when (selection) {
            is PaymentMethodModel.StoredCreditCard -> tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SELECTED_STORED_CARD)
            is PaymentMethodModel.SessionCreditCard -> tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SELECTED_CARD)
            is PaymentMethodModel.StoredPaypal, is PaymentMethodModel.SessionPaypal -> tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SELECTED_PAYPAL)
            is PaymentMethodModel.GooglePay -> tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SELECTED_GOOGLE_PAY)
        }
    }

}
