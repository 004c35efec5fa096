/*
 * Actions the debug screen sends its presenter: pick or add a URL, toggle staging, or restart.
 */
package fenrivik.feature.debugscreen.presentation

sealed class DebugScreenUiEvent {
    class SelectUrl(val url: String) : DebugScreenUiEvent()
    class AddUrl(val url: String) : DebugScreenUiEvent()
    class SwitchStagingState(val enabled: Boolean) : DebugScreenUiEvent()
    object SaveAndRestart : DebugScreenUiEvent()
}
