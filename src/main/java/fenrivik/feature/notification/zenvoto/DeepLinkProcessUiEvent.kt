package fenrivik.feature.notification.zenvoto

/**
 * Only one event exists: Load, which starts processing the pending link.
 */
sealed class DeepLinkProcessUiEvent {
    object Load : DeepLinkProcessUiEvent()
}
