/*
 * Orders results by byDeparture, breaks ties with byPrice and then byDuration, and reports
 * "departure" as its trackingValue.
 */
package fenrivik.feature.search.results.presentation.widget

import fenrivik.model.SearchResultModel

class SortByDeparture : SearchResultsSortStrategy {
    override val trackingValue = "departure"

    override fun sort(sequence: Sequence<SearchResultModel>) =
            sequence.sortedWith(
                    byDeparture
                            .then(byPrice)
                            .then(byDuration)
            )
}
