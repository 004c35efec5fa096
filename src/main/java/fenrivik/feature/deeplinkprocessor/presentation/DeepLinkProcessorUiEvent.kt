package fenrivik.feature.deeplinkprocessor.presentation

/**
 * An event that originates from the [DeepLinkProcessorView].
 */
sealed class DeepLinkProcessorUiEvent {
    /**
     * DeepLink from Intent.
     *
     * @param url the URL in the Intent
     */
    class DeepLinkData(val url: String) : DeepLinkProcessorUiEvent()
}
