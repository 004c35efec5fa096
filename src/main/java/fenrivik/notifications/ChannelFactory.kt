/*
 * Turns each entry of the Type enum into a notification channel and registers any the system does
 * not already have. Channels only exist from Android O (API 26), so below that create returns null
 * and registerChannels registers nothing.
 */
package fenrivik.notifications

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import fenrivik.base.R
import fenrivik.extension.notificationManagerCompat

@SuppressLint("NewApi")
class ChannelFactory(private val context: Context) {

    fun create(type: Type): NotificationChannel? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null
        return type.toNotificationChannel(context)
    }

    /**
     * id is the channel id that notifications are posted to; nameResId is resolved into the name
     * users see in settings.
     */
    enum class Type(val id: String, @StringRes private val nameResId: Int, private val importance: Int) {
        BREAKING_NEWS("breaking_news", R.string.notification_channel_name_news, NotificationManager.IMPORTANCE_HIGH),
        TRIP_REMINDERS("trip_reminders", R.string.notification_channel_name_trip, NotificationManager.IMPORTANCE_DEFAULT);

        fun toNotificationChannel(context: Context): NotificationChannel {
            return NotificationChannel(id, context.getString(nameResId), importance)
        }
    }

    companion object {
        fun registerChannels(context: Context) {
            val channelFactory = ChannelFactory(context)
            // Existing channels are matched by id for each type, so calling this again leaves
            // channels that are already registered untouched.
            Type.values().mapNotNull { channelFactory.create(it) }.forEach {
                val channels = context.notificationManagerCompat.notificationChannels
                if (channels.none { channel -> channel.id == it.id }) {
                    context.notificationManagerCompat.createNotificationChannel(it)
                }
            }
        }
    }
}
