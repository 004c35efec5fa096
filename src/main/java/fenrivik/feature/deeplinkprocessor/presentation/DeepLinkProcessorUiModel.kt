package fenrivik.feature.deeplinkprocessor.presentation

/**
 * Combination of all the information the [DeepLinkProcessorView] needs to render its state at a
 * particular point in time.
 */
class DeepLinkProcessorUiModel
