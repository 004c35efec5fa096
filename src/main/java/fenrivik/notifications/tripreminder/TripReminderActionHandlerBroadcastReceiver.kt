/*
 * Handles taps on trip-reminder notification actions. newIntent packs the notification id, the
 * action text and an optional target Intent into a broadcast. onReceive collapses the notification
 * shade, maps the action text back to a NotificationAction and tracks it. The two view actions
 * start the wrapped Intent, and DISMISS cancels notifications. An action text that is missing or
 * not recognised does nothing.
 */
package fenrivik.notifications.tripreminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import fenrivik.Application
import fenrivik.notifications.tripreminder.config.TripReminderConfiguration
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

class TripReminderActionHandlerBroadcastReceiver : BroadcastReceiver() {

    /**
     * Resolved lazily, so the configuration is only loaded when a DISMISS action reaches
     * dismissNotification.
     */
    private val configuration: TripReminderConfiguration by lazy {
        Application.applicationComponent.tripReminderConfigurationHelper().getConfiguration()
    }
    private val tracker: Tracker by lazy {
        Application.applicationComponent.tracker()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Dismiss the system notification (ex. drop down)
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        handleAction(context, intent)
    }

    private fun handleAction(context: Context, intent: Intent?) {
        // Matches the raw extra against each actionText. A null intent or an unknown string gives
        // null, and the let block is skipped.
        val action = NotificationAction.values().firstOrNull { it.actionText == intent?.getStringExtra(KEY_ACTION) }
        action?.let {
            when (it) {
                NotificationAction.VIEW_MAPS -> {
                    tracker.trackEvent(TrackingEvent.TRIP_REMINDER_ACTION_MAPS)
                    navigateToActionIntent(context, intent)
                }
                NotificationAction.VIEW_TICKET -> {
                    tracker.trackEvent(TrackingEvent.TRIP_REMINDER_ACTION_TICKET)
                    navigateToActionIntent(context, intent)
                }
                NotificationAction.DISMISS -> {
                    tracker.trackEvent(TrackingEvent.TRIP_REMINDER_ACTION_DISMISS)
                    dismissNotification(context, intent)
                }
            }
        }
    }

    private fun navigateToActionIntent(context: Context, intent: Intent?) {
        // The view actions require an Intent extra. Without one, error throws
        // IllegalStateException.
        val actionIntent = intent?.getParcelableExtra<Intent>(KEY_ACTION_INTENT) ?: error("Required value was null.")
        actionIntent.apply {
            // Assigning flags replaces any flags already set on the wrapped Intent. NEW_TASK is
            // needed because startActivity is called from a receiver Context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(actionIntent)
        }
    }

    private fun dismissNotification(context: Context, intent: Intent?) {
        // When the configuration enables it, every shown notification is cancelled, not just this
        // reminder.
        if (configuration.isCancelAllShownNotificationsEnabled) {
            NotificationManagerCompat.from(context).cancelAll()
        } else {
            // Int.MIN_VALUE marks a missing id, and in that case everything is cancelled too. An
            // id of 42, for example, cancels only notification 42.
            val id = intent?.getIntExtra(KEY_ID, Int.MIN_VALUE) ?: Int.MIN_VALUE
            if (id == Int.MIN_VALUE) {
                NotificationManagerCompat.from(context).cancelAll()
            } else {
                NotificationManagerCompat.from(context).cancel(id)
            }
        }
    }


    companion object {
        private const val KEY_ID = "KEY_ID"
        private const val KEY_ACTION = "KEY_ACTION"
        private const val KEY_ACTION_INTENT = "KEY_ACTION_INTENT"

        /**
         * The intent may be null only for DISMISS, since both view actions read it back and throw
         * without it.
         */
        fun newIntent(context: Context, id: Int, action: NotificationAction, intent: Intent?): Intent =
            Intent(context, TripReminderActionHandlerBroadcastReceiver::class.java)
                .putExtra(KEY_ID, id)
                .putExtra(KEY_ACTION, action.actionText)
                .putExtra(KEY_ACTION_INTENT, intent)
    }
}
