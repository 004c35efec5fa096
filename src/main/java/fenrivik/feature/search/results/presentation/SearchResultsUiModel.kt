/*
 * Describes every state the search results screen can render: loading, results with recommended,
 * fastest and cheapest picks, error and empty, plus a failed share and the outcome of a bookmark
 * check. Most states carry a Part naming the trip leg they belong to.
 */
package fenrivik.feature.search.results.presentation

import fenrivik.model.ErrorModel
import fenrivik.model.SearchResultModel
import org.threeten.bp.LocalDate

sealed class SearchResultsUiModel {
	data class Loading(
		val title: String,
		val date: LocalDate,
		val passengers: Int,
		val part: Part,
		val showEmissionsHint: Boolean
	) : SearchResultsUiModel()

	data class Results(
		val isLoading: Boolean,
		val isFiltered: Boolean,
		val searchResults: List<SearchResultModel>,
		val part: Part,
		val recommended: SearchResultModel?,
		val fastest: SearchResultModel?,
		val cheapest: SearchResultModel?
	) : SearchResultsUiModel()

	data class Error(val error: ErrorModel, val part: Part) : SearchResultsUiModel()
	data class Empty(val part: Part, val isLoading: Boolean) : SearchResultsUiModel()
	data class ShareSearchResultFailed(val error: ErrorModel) : SearchResultsUiModel()
	data class HasBookmarksChecked(val hasBookmarks: Boolean) : SearchResultsUiModel()

	/**
	 * Names the leg a state belongs to: a one-way trip, or the outbound or inbound half of a round
	 * trip.
	 */
	sealed class Part {
		object OneWay : Part()
		object RoundTripOutbound : Part()
		object RoundTripInbound : Part()
	}
}
