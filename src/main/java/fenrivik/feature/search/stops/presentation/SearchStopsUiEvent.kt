/*
 * Closed set of actions the stop search screen can emit: typed query, load, stop choice, location
 * request, back.
 */
package fenrivik.feature.search.stops.presentation

sealed class SearchStopsUiEvent {
    class Search(val query: String) : SearchStopsUiEvent()
    object Load : SearchStopsUiEvent()
    class Select(val isSearchDeparture: Boolean, val item: SearchStopsListItem.Stop) : SearchStopsUiEvent()
    object UseMyLocationRequest : SearchStopsUiEvent()
    object Back : SearchStopsUiEvent()
}
