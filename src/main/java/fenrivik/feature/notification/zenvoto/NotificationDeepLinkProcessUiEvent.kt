/*
 * Events the deep link screen sends to its presenter; Load is the only one.
 */
package fenrivik.feature.notification.zenvoto

sealed class NotificationDeepLinkProcessUiEvent {

    object Load : NotificationDeepLinkProcessUiEvent()
}
