/*
 * Turns a push message into one of three deep-link kinds, chosen by the "notification_type" field
 * of its parsed payload. Each kind reads its own fields from the payload. Every kind keeps the
 * non-empty utm_source, utm_medium and utm_campaign entries as tracking parameters.
 */
package fenrivik.feature.notification.zenvoto

import com.google.firebase.messaging.RemoteMessage

sealed class DeepLink(content: DeepLinkContent) {
    class Campaign(deepLinkContent: DeepLinkContent) : DeepLink(deepLinkContent) {
        /**
         * The title comes from the parsed payload, while the three content fields come from the
         * top-level message data; each is an empty string when its key is absent.
         */
        val title: String = deepLinkContent.zenvoto["navigation_title"].orEmpty()
        val contentTitle: String = deepLinkContent.default["title"].orEmpty()
        val contentDescription: String = deepLinkContent.default["body"].orEmpty()
        val contentImageUrl: String = deepLinkContent.default["image_url"].orEmpty()
    }

    class SearchResult(deepLinkContent: DeepLinkContent) : DeepLink(deepLinkContent) {
        /**
         * Left nullable; the presenter treats null or empty as invalid and navigates back.
         */
        val deepLinkUrl: String? = deepLinkContent.zenvoto["trip_search_url"]
    }

    class Default(deepLinkContent: DeepLinkContent) : DeepLink(deepLinkContent)

    val trackingParams: Map<String, String>

    init {
        /**
         * Example: {"utm_source":"push","utm_medium":"","x":"1"} yields {"utm_source":"push"}.
         */
        trackingParams = content.zenvoto.filterKeys { key ->
            key == "utm_source" || key == "utm_medium" || key == "utm_campaign"
        }.filterValues {
            it.isNotEmpty()
        }
    }

    companion object {
        fun createDeepLink(remoteMessage: RemoteMessage): DeepLink {
            val deepLinkContent = DeepLinkContent(remoteMessage)
            // A missing or unrecognised type falls through to Default.
            return when (deepLinkContent.zenvoto["notification_type"]) {
                "GeneralInfo" -> Campaign(deepLinkContent)
                "TripSearch", "ReturnTripSearch" -> SearchResult(deepLinkContent)
                else -> Default(deepLinkContent)
            }
        }
    }
}
