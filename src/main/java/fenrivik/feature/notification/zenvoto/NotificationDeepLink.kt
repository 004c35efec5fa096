/*
 * Turns a push message into one of three deep link kinds, picked by the notification_type entry of
 * the parsed payload. Each kind reads its fields from the two maps of NotificationDeepLinkContent,
 * and all kinds share the UTM tracking parameters taken from the payload.
 */
package fenrivik.feature.notification.zenvoto

import com.google.firebase.messaging.RemoteMessage

internal sealed class NotificationDeepLink(content: NotificationDeepLinkContent) {

    /**
     * Keeps only the three UTM keys and drops empty values, so {utm_source=push, utm_medium=, x=1}
     * becomes {utm_source=push}.
     */
    val trackingParams = content.zenvoto
        .filterKeys {
            when (it) {
                "utm_source", "utm_campaign", "utm_medium" -> true
                else -> false
            }
        }
        .filterValues { it.isNotEmpty() }

    class Campaign(
        deepLinkContent: NotificationDeepLinkContent
    ) : NotificationDeepLink(deepLinkContent) {
        /**
         * The title comes from the parsed payload, while the other three fields come from the raw
         * message data; any missing key gives an empty string.
         */
        val title: String = deepLinkContent.zenvoto["navigation_title"].orEmpty()
        val contentTitle: String = deepLinkContent.default["title"].orEmpty()
        val contentDescription: String = deepLinkContent.default["body"].orEmpty()
        val contentImageUrl: String = deepLinkContent.default["image_url"].orEmpty()
    }

    class SearchResult(
        deepLinkContent: NotificationDeepLinkContent
    ) : NotificationDeepLink(deepLinkContent) {
        /**
         * Stays null when the key is absent; the presenter checks for null and empty.
         */
        val deepLinkUrl: String? = deepLinkContent.zenvoto["trip_search_url"]
    }

    class Default(
        deepLinkContent: NotificationDeepLinkContent
    ) : NotificationDeepLink(deepLinkContent)

    companion object {
        fun createDeepLink(remoteMessage: RemoteMessage): NotificationDeepLink {
            val deepLinkContent = NotificationDeepLinkContent(remoteMessage)
            val navigationType = deepLinkContent.zenvoto["notification_type"]
            // An unknown type, or a null one from a missing key, falls through to Default.
            return when (navigationType) {
                "GeneralInfo" -> Campaign(deepLinkContent)
                "ReturnTripSearch", "TripSearch" -> SearchResult(deepLinkContent)
                else -> Default(deepLinkContent)
            }
        }
    }
}
