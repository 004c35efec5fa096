/*
 * Schedules and cancels the exact alarm that fires a trip reminder, using PendingIntents built by
 * TripReminderBroadcastReceiver.
 */
package fenrivik.notifications.tripreminder

import android.app.AlarmManager
import android.content.Context
import androidx.core.app.AlarmManagerCompat
import fenrivik.notifications.alarmManager

object TripReminderAlarmManager {
    fun scheduleAlarm(context: Context, model: ReminderModel) {
        val pendingIntent = TripReminderBroadcastReceiver.newPendingIntent(context, model)
        // The reminder time becomes epoch milliseconds. RTC_WAKEUP reads this as wall-clock time
        // and wakes the device, even in Doze.
        val triggerAtMillis = model.time.toInstant().toEpochMilli()
        AlarmManagerCompat.setExactAndAllowWhileIdle(context.alarmManager, AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
    }

    fun cancelAlarm(context: Context, id: Int) {
        // The PendingIntent is rebuilt from the reminder id, cancelled itself, and then removed
        // from AlarmManager.
        val pendingIntent = TripReminderBroadcastReceiver.newPendingIntent(context, id).also {
            it.cancel()
        }
        context.alarmManager.cancel(pendingIntent)
    }
}
