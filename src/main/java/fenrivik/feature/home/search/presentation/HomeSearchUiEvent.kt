/*
 * Names the actions HomeSearchView sends to the presenter. GetBookmarksCount and GetSearchParams
 * go out on every onStart, Refresh after the passenger screen returns RESULT_OK, and SelectOneDate
 * or SelectTwoDates depending on which trip-type underline is showing.
 */
package fenrivik.feature.home.search.presentation

sealed class HomeSearchUiEvent {
    object Refresh : HomeSearchUiEvent()
    object SelectDeparture : HomeSearchUiEvent()
    object SelectArrival : HomeSearchUiEvent()
    object InvertStops : HomeSearchUiEvent()
    object SelectOneDate : HomeSearchUiEvent()
    object SelectTwoDates : HomeSearchUiEvent()
    object SelectRoundTrip : HomeSearchUiEvent()
    object SelectOneWay : HomeSearchUiEvent()
    object PerformSearch : HomeSearchUiEvent()
    object SelectPassengers : HomeSearchUiEvent()
    object OpenBookmarks : HomeSearchUiEvent()
    object GetBookmarksCount : HomeSearchUiEvent()
    object GetSearchParams : HomeSearchUiEvent()
}
