/*
 * Turns a scheduled broadcast into a trip reminder notification. onReceive rebuilds the reminder
 * model from the intent's bundle extra and applies the configuration gates in
 * isReminderNotificationEnabled. It then has TripReminderNotificationFactory build the
 * notification, posts it under the model id and tracks the event. The companion builds the
 * PendingIntents, using the model id as the request code.
 */
package fenrivik.notifications.tripreminder

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import fenrivik.Application
import fenrivik.extension.notificationManagerCompat
import fenrivik.notifications.tripreminder.config.TripReminderConfiguration
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

class TripReminderBroadcastReceiver : BroadcastReceiver() {

    val tracker: Tracker by lazy { Application.applicationComponent.tracker() }

    val tripReminderConfig: TripReminderConfiguration by lazy {
        Application
            .applicationComponent
            .tripReminderConfigurationHelper()
            .getConfiguration()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // checkNotNull throws IllegalStateException when the bundle extra is missing, as it is in
        // intents from the id-only newPendingIntent.
        val model = ReminderModel.create(checkNotNull(intent.getParcelableExtra<Bundle>(KEY_REMINDER_MODEL_BUNDLE)))

        if (!isReminderNotificationEnabled(model)) return

        val notification = TripReminderNotificationFactory.create(
            context = context,
            reminderModel = model,
            configuration = tripReminderConfig
        )

        // Posting under the model id replaces any notification already shown with the same id.
        context.notificationManagerCompat.notify(model.id, notification)
        // The flag is always true here, since disabled reminders returned early.
        tracker.trackEvent(TrackingEvent.TRIP_REMINDER_NOTIFIED, hashMapOf("notification_enabled_inapp_settings" to true))
    }

    /**
     * The master switch overrides every per-type switch, and INVALID reminders are never shown.
     */
    fun isReminderNotificationEnabled(model: ReminderModel): Boolean = when {
        !tripReminderConfig.isEnabled -> false

        else -> when (model.type) {
            ReminderModel.Type.DEPARTURE_REMINDER -> tripReminderConfig.isDepartureReminderEnabled
            ReminderModel.Type.CHANGEOVER_REMINDER -> tripReminderConfig.isChangeoverReminderEnabled
            ReminderModel.Type.ARRIVAL_REMINDER -> tripReminderConfig.isArrivalReminderEnabled
            ReminderModel.Type.INVALID -> false
        }
    }

    companion object {

        private const val KEY_REMINDER_MODEL_BUNDLE = "KEY_REMINDER_MODEL_BUNDLE"

        fun newPendingIntent(context: Context, model: ReminderModel): PendingIntent = PendingIntent.getBroadcast(
            context,
            model.id,
            Intent(context, TripReminderBroadcastReceiver::class.java).apply {
                putExtra(KEY_REMINDER_MODEL_BUNDLE, model.toBundle())
            },
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        /**
         * This intent has no extras and flags 0, and PendingIntent matching ignores extras. So for
         * the same id it refers to the PendingIntent made by the model overload, if one exists.
         */
        fun newPendingIntent(context: Context, id: Int): PendingIntent = PendingIntent.getBroadcast(
            context,
            id,
            Intent(context, TripReminderBroadcastReceiver::class.java),
            0
        )
    }
}
