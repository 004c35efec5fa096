/*
 * Carries the search id and chosen result needed to create the trip.
 */
package fenrivik.feature.search.results.usecase

import fenrivik.model.SearchResultModel

data class GetCartLinkUseCaseInput(
    val searchId: String,
    val searchResult: SearchResultModel,
)
