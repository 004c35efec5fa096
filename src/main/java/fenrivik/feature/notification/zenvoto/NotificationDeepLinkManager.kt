/*
 * Process-wide single slot for the last deep link built from a push message; the messaging service
 * fills it, and the presenter takes it once through popDeepLink.
 */
package fenrivik.feature.notification.zenvoto

import com.google.firebase.messaging.RemoteMessage

internal object NotificationDeepLinkManager {
    
    var notificationDeepLink: NotificationDeepLink? = null

    fun hasNotificationDeepLink(): Boolean = this.notificationDeepLink != null

    internal fun popDeepLink(): NotificationDeepLink? {
        // Consume notificationDeepLink and set it null.
        val deepLink = this.notificationDeepLink
        this.notificationDeepLink = null
        return deepLink
    }

    /**
     * Replaces any link that has not been consumed yet.
     */
    internal fun parseRemoteMessage(remoteMessage: RemoteMessage) {
        this.notificationDeepLink = NotificationDeepLink.createDeepLink(remoteMessage)
    }
}
