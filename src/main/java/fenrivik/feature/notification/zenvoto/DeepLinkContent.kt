package fenrivik.feature.notification.zenvoto

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

class DeepLinkContent(remoteMessage: RemoteMessage) {
    val default: Map<String, String> = remoteMessage.data
    val zenvoto: Map<String, String>

    init {
        // The Zenvoto payload arrives as a JSON object under the "u" key
        val uValue = remoteMessage.data["u"]
        // A missing or empty "u" gives an empty map, so lookups on zenvoto return null rather than
        // failing.
        zenvoto = if (uValue.isNullOrEmpty()) {
            emptyMap()
        } else {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            // Gson can return null, for example for a JSON null, so this falls back to an empty
            // map.
            try {
                Gson().fromJson<HashMap<String, String>>(uValue, type) ?: emptyMap()
            } catch (e: JsonParseException) {
                emptyMap()
            }
        }
    }
}
