/*
 * Carries the query text, which is passed unchanged to the stop search.
 */
package fenrivik.feature.search.stops.usecase

data class SearchStopsUseCaseInput(
        val query: String
)
