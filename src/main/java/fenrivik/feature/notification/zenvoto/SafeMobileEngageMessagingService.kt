/*
 * Messaging service that ignores incoming messages and new tokens unless the SDK config reports an
 * application code. Otherwise it passes them to the base service and stores a deep link built from
 * each message.
 */
package fenrivik.feature.notification.zenvoto

import com.zenvoto.Zenvoto
import com.zenvoto.service.ZenvotoMessagingService
import com.google.firebase.messaging.RemoteMessage

class SafeMobileEngageMessagingService : ZenvotoMessagingService() {

    /**
     * Evaluated once per service instance; any exception while reading the config counts as not
     * initialized.
     */
    private val mobileEngageInitialized: Boolean by lazy {
        try {
            Zenvoto.getConfig().applicationCode != null
        } catch (e: Exception) {
            false
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (!mobileEngageInitialized) return

        super.onMessageReceived(remoteMessage)

        NotificationDeepLinkManager.parseRemoteMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        if (!mobileEngageInitialized) return

        super.onNewToken(token)
    }
}
