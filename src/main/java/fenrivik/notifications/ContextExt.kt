/*
 * Context extensions that fetch the notification and alarm system services and create notification
 * builders tied to a channel when one is available.
 */
package fenrivik.notifications

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat

val Context.notificationManager: NotificationManager
    get() = (getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager

val Context.alarmManager: AlarmManager
    get() = (getSystemService(Context.ALARM_SERVICE)) as AlarmManager

/**
 * When ChannelFactory returns no channel for the type, this falls back to a builder with no
 * channel id.
 */
@SuppressLint("NewApi")
fun Context.newNotificationBuilder(channelType: ChannelFactory.Type) = ChannelFactory(this)
        .create(channelType)
        ?.let { notificationChannel -> NotificationCompat.Builder(this, notificationChannel.id) }
        ?: NotificationCompat.Builder(this)
