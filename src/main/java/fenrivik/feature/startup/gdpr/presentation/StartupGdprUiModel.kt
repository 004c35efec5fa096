/*
 * State to render: whether the close/skip control is shown.
 */
package fenrivik.feature.startup.gdpr.presentation

data class StartupGdprUiModel(
    val isSkipEnabled: Boolean,
)
