/*
 * Empty model type, because the deep link screen has no state to render.
 */
package fenrivik.feature.notification.zenvoto

class NotificationDeepLinkProcessUiModel
