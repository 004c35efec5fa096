/*
 * State the debug view renders, with Result as its sole variant.
 */
package fenrivik.feature.debugscreen.presentation

sealed class DebugScreenUiModel {
    data class Result(val list: List<UrlListItem>, val stagingEnabled: Boolean) : DebugScreenUiModel()
}
