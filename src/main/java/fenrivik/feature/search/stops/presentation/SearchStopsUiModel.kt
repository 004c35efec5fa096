/*
 * Screen states: loading, or an item list, with nearest-stop lists kept distinct from other
 * results.
 */
package fenrivik.feature.search.stops.presentation

sealed class SearchStopsUiModel {
    object Loading : SearchStopsUiModel()
    class NearestStopsReady(val items: List<SearchStopsListItem>) : SearchStopsUiModel()
    class Ready(val items: List<SearchStopsListItem>) : SearchStopsUiModel()
}
