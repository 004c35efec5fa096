/*
 * Handles the broadcast sent when a view in a Custom Tab is clicked. Only a click on the confirm
 * button opens the booking outclick route, with the booking token and a confirm flag.
 */
package fenrivik.feature.booking.outclick.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import fenrivik.common.presentation.Route
import fenrivik.feature.booking.outclick.R

class OutclickBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, broadcastIntent: Intent) {
        // Without the extra, -1 is used, which never matches the button id.
        val customTabRemoteViewIdClicked = broadcastIntent.getIntExtra("android.support.customtabs.extra.EXTRA_REMOTEVIEWS_CLICKED_ID", -1)
        val iconClicked = customTabRemoteViewIdClicked == R.id.btnConfirm
        if (iconClicked) {
            // A confirm click without a token throws.
            val fareBookingToken = broadcastIntent.getStringExtra("fare_booking_token")
                    ?: throw IllegalArgumentException("Expected FareBookingToken")
            val nextIntent = Route.BookingOutclick(fareBookingToken).toIntent(context.packageName).apply {
                // NEW_TASK is needed to start an activity from a receiver context. CLEAR_TOP
                // returns to an existing instance instead of stacking another.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("extra_custom_tab_confirm", true)
            }
            context.startActivity(nextIntent)
        }
    }
}
