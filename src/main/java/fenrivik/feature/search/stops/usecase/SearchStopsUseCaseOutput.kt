/*
 * Holds search results, with non-city stops first and cities after.
 */
package fenrivik.feature.search.stops.usecase

import fenrivik.model.StopModel

data class SearchStopsUseCaseOutput(
        val stops: List<StopModel>
)
