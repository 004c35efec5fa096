/*
 * Turns incoming push messages into a local notification. A notification is posted only when the
 * message carries a notification payload that has both a title and a body. It is posted through
 * the breaking news notifier, and tapping it opens the home search route. Data-only messages, or
 * messages missing the title or body, are dropped without a notification.
 */
package fenrivik.common

import android.app.PendingIntent
import android.content.Intent

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import fenrivik.Application
import fenrivik.common.presentation.Route
import fenrivik.notifications.breakingnews.BreakingNewsNotifier

class FirebaseMessagingServiceImpl : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Open app on tap
        val intent = Route.HomeSearch.toIntent(packageName).apply {
            // A service has no activity task, so NEW_TASK is needed to start an activity from it.
            // CLEAR_TASK replaces any existing task, so the tap lands on home search as a fresh
            // stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        // Looked up from the static application component on every message instead of being
        // injected into the service.
        val notifier: BreakingNewsNotifier =
                Application.applicationComponent.breakingNewsNotifier()

        // Each nested let runs only if its value is non-null, so a missing title or body skips the
        // whole block silently.
        remoteMessage.notification?.let {
            it.title?.let { title ->
                remoteMessage.notification?.body?.let { body ->
                    val pendingIntent = PendingIntent.getActivity(
                            this,
                            0,
                            intent,
                            PendingIntent.FLAG_ONE_SHOT
                    )

                    // The notification id passed here and the PendingIntent request code are both
                    // fixed at 0. FLAG_ONE_SHOT makes the pending intent usable only once.
                    notifier.notify(
                            0,
                            title,
                            body,
                            pendingIntent
                    )
                }
            }
        }
    }
}
