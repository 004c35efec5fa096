/*
 * Holds at most one pending deep link from receipt until a screen consumes it; a new message
 * replaces any unconsumed link.
 */
package fenrivik.feature.notification.zenvoto

import com.google.firebase.messaging.RemoteMessage

object DeepLinkManager {
    private var deepLink: DeepLink? = null

    fun hasDeepLink() = deepLink != null

    /**
     * Clears while returning, so each link is handled once.
     */
    fun popDeepLink(): DeepLink? {
        val currentDeepLink = deepLink
        deepLink = null
        return currentDeepLink
    }

    internal fun parseRemoteMessage(remoteMessage: RemoteMessage) {
        deepLink = DeepLink.createDeepLink(remoteMessage)
    }
}
