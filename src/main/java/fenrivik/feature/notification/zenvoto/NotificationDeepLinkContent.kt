package fenrivik.feature.notification.zenvoto

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

internal class NotificationDeepLinkContent(remoteMessage: RemoteMessage) {

    val default = remoteMessage.data

    /**
     * "u" holds JSON of string pairs; a missing or empty value, JSON that parses to null, or text
     * that is no such JSON gives an empty map.
     */
    val zenvoto = remoteMessage.data["u"].let {
        if (it.isNullOrEmpty()) return@let mapOf<String, String>()

        val type = object : TypeToken<HashMap<String, String>>() {}.type
        try {
            Gson().fromJson<Map<String, String>>(it, type) ?: mapOf()
        } catch (e: JsonParseException) {
            mapOf()
        }
    }
}
