/*
 * Schedules trip reminder broadcasts through AlarmManager and, when one fires, posts a
 * notification that opens the trip's details or the home search. scheduleReminder packs the
 * notification id, title, body and order id into intent extras and sets an alarm keyed by the
 * notification id. onReceive reads the same extra keys back, so the key strings on both sides must
 * stay in sync.
 */
package fenrivik.notifications.tripreminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import fenrivik.Application
import fenrivik.base.R
import fenrivik.common.presentation.Route
import fenrivik.repository.state.PersistentState
import fenrivik.notifications.ChannelFactory
import fenrivik.notifications.alarmManager
import fenrivik.notifications.newNotificationBuilder
import fenrivik.notifications.notificationManager
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

import org.threeten.bp.ZonedDateTime

class TripReminder : BroadcastReceiver() {

    companion object {
        fun newIntent(context: Context) =
                Intent(context, TripReminder::class.java)

        fun scheduleReminder(context: Context, notificationId: Int, title: String, body: String, orderId: String, time: ZonedDateTime) {
            // PendingIntent matching ignores extras, so with flags 0 an existing PendingIntent for
            // this id would keep its old title and body; cancelling first lets the new extras take
            // effect.
            cancelReminder(context, notificationId)
            val intent = newIntent(context)
                    .apply {
                        putExtra("NOTIFICATION_ID", notificationId)
                        putExtra("NOTIFICATION_TITLE", title)
                        putExtra("NOTIFICATION_CONTENT", body)
                        putExtra("ORDER_ID", orderId)
                    }
            with(PendingIntent.getBroadcast(context, notificationId, intent, 0)) {
                val remindAt = time.toInstant().toEpochMilli()
                // On M and later the exact alarm also fires while the device idles; from Lollipop
                // it uses setExact, and below that plain set.
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> context.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, remindAt, this)
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ->
                        context.alarmManager.setExact(AlarmManager.RTC_WAKEUP, remindAt, this)
                    else ->  context.alarmManager.set(AlarmManager.RTC_WAKEUP, remindAt, this)
                }
            }
        }

        fun cancelReminder(context: Context, notificationId: Int) {
            // Rebuilds a matching PendingIntent from the request code alone, since extras play no
            // part in the match, then cancels both the PendingIntent and any alarm holding it.
            with(PendingIntent.getBroadcast(context, notificationId, newIntent(context), 0)) {
                cancel()
                context.alarmManager.cancel(this)
            }
        }
    }

    val tracker: Tracker by lazy { Application.applicationComponent.tracker() }
    private val persistentState: PersistentState by lazy { Application.applicationComponent.configurationRepository() }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing id falls back to 0; title and content may be null and are passed through as
        // they are.
        val id = intent.getIntExtra("NOTIFICATION_ID", 0)
        val title = intent.getStringExtra("NOTIFICATION_TITLE")
        val content = intent.getStringExtra("NOTIFICATION_CONTENT")
        val orderId = intent.getStringExtra("ORDER_ID")
        context.newNotificationBuilder(ChannelFactory.Type.TRIP_REMINDERS)
                .setSmallIcon(R.drawable.ic_logo_24)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).apply {
                    setContentTitle(title)
                    setContentText(content)
                    // A non-empty order id opens its trip details; a null or empty one, such as
                    // "", opens the home search instead.
                    setContentIntent(PendingIntent.getActivity(context, 0, when {
                        !orderId.isNullOrEmpty() -> Route.TripDetails(orderId).toIntent(context.packageName)
                        else -> Route.HomeSearch.toIntent(context.packageName)
                    }, PendingIntent.FLAG_UPDATE_CURRENT))
                }
                .let { context.notificationManager.notify(id, it.build()) }
        tracker.trackEvent(TrackingEvent.TRIP_REMINDER_NOTIFIED, hashMapOf("notification_enabled_inapp_settings" to true))
    }
}
