/*
 * Posts a breaking-news notification with a given id, title, text and tap intent.
 */
package fenrivik.notifications.breakingnews

import android.app.PendingIntent

interface BreakingNewsNotifier {
    fun notify(notificationId: Int,
               notificationTitle: String,
               notificationContentText: String,
               notificationContentIntent: PendingIntent)

}
