/*
 * Orders results by byArrival, breaks ties with byPrice, then by byDeparture in reverse order, and
 * reports "arrival" as its trackingValue.
 */
package fenrivik.feature.search.results.presentation.widget

import fenrivik.model.SearchResultModel

class SortByArrival : SearchResultsSortStrategy {
    override val trackingValue = "arrival"

    override fun sort(sequence: Sequence<SearchResultModel>) =
            sequence.sortedWith(
                    byArrival
                            .then(byPrice)
                            .thenDescending(byDeparture)
            )
}
