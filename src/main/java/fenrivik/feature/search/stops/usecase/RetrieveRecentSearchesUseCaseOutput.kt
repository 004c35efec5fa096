/*
 * Holds deduplicated stops from stored searches, in first-seen order.
 */
package fenrivik.feature.search.stops.usecase

import fenrivik.model.StopModel

class RetrieveRecentSearchesUseCaseOutput(
        val stops: List<StopModel>
)
