package fenrivik.feature.notification.zenvoto

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class NotificationDeepLinkContent(remoteMessage: RemoteMessage) {

    val default = remoteMessage.data

    /**
     * "u" holds JSON of string pairs; a missing or empty value, or JSON that parses to null, gives
     * an empty map.
     */
    val zenvoto = remoteMessage.data["u"].let {
        if (it.isNullOrEmpty()) return@let mapOf<String, String>()

        val type = object : TypeToken<HashMap<String, String>>() {}.type
        Gson().fromJson<Map<String, String>>(it, type) ?: mapOf()
    }
}
