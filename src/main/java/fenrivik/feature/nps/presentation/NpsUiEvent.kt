/*
 * Events the NPS screen sends: skip, dismiss or a selected score.
 */
package fenrivik.feature.nps.presentation

internal sealed class NpsUiEvent {

    object Skipped : NpsUiEvent()

    data class Selected(val value: String) : NpsUiEvent()

    object Dismiss : NpsUiEvent()
}
