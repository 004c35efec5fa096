/*
 * Carries fetched search results and whether the search has finished.
 */
package fenrivik.feature.search.results.usecase

import fenrivik.model.SearchResultModel

data class RetrieveSearchResultsUseCaseOutput(
    val isSearchFinished: Boolean,
    val searchResults: List<SearchResultModel>)
