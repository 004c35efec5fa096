/*
 * Events the home screen sends when a bottom tab is picked.
 */
package fenrivik.feature.home.presentation

sealed class HomeUiEvent {

    object Search : HomeUiEvent()

    object Tickets : HomeUiEvent()

    object More : HomeUiEvent()

}
