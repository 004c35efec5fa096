/*
 * User actions the terms screen sends to its presenter.
 */
package fenrivik.feature.startup.gdpr.presentation

sealed class StartupGdprUiEvent {
    object Skip : StartupGdprUiEvent()
    object Accepted : StartupGdprUiEvent()
}
