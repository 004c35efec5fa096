/*
 * Lists every UI event the search results presenter handles: plain objects carry no data, while
 * data classes carry filter values, the picked result or list positions.
 */
package fenrivik.feature.search.results.presentation

import fenrivik.feature.search.results.presentation.widget.SearchResultsItineraryFilterValues
import fenrivik.feature.search.results.presentation.widget.SearchResultsVehicleFilterValues
import fenrivik.model.SearchResultModel

sealed class SearchResultsUiEvent {

    /**
     * Must come first: it supplies both filters, which the presenter reads on every render, and
     * starts the search.
     */
    data class InitSearch(
            val vehicleFilter: SearchResultsVehicleFilterValues,
            val itineraryFilter: SearchResultsItineraryFilterValues
    ) : SearchResultsUiEvent()

    data class VehicleFilterChanged(val values: SearchResultsVehicleFilterValues) : SearchResultsUiEvent()

    data class ItineraryFilterChanged(val values: SearchResultsItineraryFilterValues) : SearchResultsUiEvent()

    /**
     * Replaces both filters at once, unlike the change events that carry one filter each.
     */
    data class ResetFilters(
            val vehicleFilter: SearchResultsVehicleFilterValues,
            val itineraryFilter: SearchResultsItineraryFilterValues
    ) : SearchResultsUiEvent()

    object Back : SearchResultsUiEvent()

    object Resumed : SearchResultsUiEvent()

    /**
     * The positions and ad interval go only to tracking, while the result is stored as the chosen
     * fare.
     */
    data class SearchResultSelected(
            val searchResult: SearchResultModel,
            val clickedItemPosition: Int,
            val lastVisibleItemPosition: Int,
            val listItemCount: Int,
            val adInterval: Int
    ) : SearchResultsUiEvent()

    object EmissionsHintDismissed : SearchResultsUiEvent()

    data class ShareSearchResultItem(val searchResult: SearchResultModel, val itemIndex: Int) : SearchResultsUiEvent()
    /**
     * Cancels a share request still in flight.
     */
    object CancelShareSearchResultItem : SearchResultsUiEvent()

    data class ChangeSearchResultBookmarked(val searchResult: SearchResultModel) : SearchResultsUiEvent()
    object OpenBookmarks : SearchResultsUiEvent()
}
