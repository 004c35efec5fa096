/*
 * Carries no data; this presenter communicates solely through routes.
 */
package fenrivik.feature.notification.zenvoto

@Suppress("UtilityClassWithPublicConstructor")
class DeepLinkProcessUiModel
