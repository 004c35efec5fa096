/*
 * Holds the two results the presenter hands to the view: a bookmark count for the bookmarks
 * button, or the full state of the search form. HomeSearchView redraws a SearchParamsReady in full
 * each time and shows a snackbar only when its error is non-null.
 */
package fenrivik.feature.home.search.presentation

import org.threeten.bp.LocalDate

sealed class HomeSearchUiModel {
    data class BookmarksReady(val bookmarksCount: Int) : HomeSearchUiModel()
    data class SearchParamsReady(
        val stopDeparture: String? = null,
        val stopArrival: String? = null,
        val stopsDisplayInvert: Boolean = false,
        val dateOutbound: LocalDate = LocalDate.now(),
        val dateInbound: LocalDate? = null,
        val dateDisplayInbound: Boolean = false,
        val passengers: Int = 1,
        val discountCards: Int = 0,
        val error: SearchUiError? = null
    ) : HomeSearchUiModel() {
        sealed class SearchUiError {
            object MissingDeparture : SearchUiError()
            object MissingArrival : SearchUiError()
            object SameDepartureArrival : SearchUiError()
            object Server : SearchUiError()
            object Network : SearchUiError()
            object Unknown : SearchUiError()
        }
    }
}
