/*
 * Builds and posts a breaking-news notification on the BREAKING_NEWS channel, then records a
 * tracking event. The notification plays the default notification sound and closes itself when
 * tapped.
 */
package fenrivik.notifications.breakingnews

import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import fenrivik.Application
import fenrivik.base.R
import fenrivik.extension.notificationManagerCompat
import fenrivik.notifications.ChannelFactory
import fenrivik.tracking.TrackingEvent

class BreakingNewsNotifierImpl(private val context: Context) : BreakingNewsNotifier {

    override fun notify(notificationId: Int,
                        notificationTitle: String,
                        notificationContentText: String,
                        notificationContentIntent: PendingIntent) {
        // Posting again with a notificationId that is already showing replaces that notification
        // instead of adding a second one.
        context.notificationManagerCompat
            .notify(notificationId, NotificationCompat.Builder(context, ChannelFactory.Type.BREAKING_NEWS.id).apply {
                setContentTitle(notificationTitle)
                setContentText(notificationContentText)
                setSmallIcon(R.drawable.ic_logo_24)
                setAutoCancel(true)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                setContentIntent(notificationContentIntent)
            }.build())

        // The event is tracked once for each call, after the notify call.
        Application.applicationComponent.tracker().trackEvent(TrackingEvent.BREAKING_NEWS_NOTIFIED)
    }

}
