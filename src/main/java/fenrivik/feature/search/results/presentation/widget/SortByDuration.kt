/*
 * Orders results by byDuration, breaks ties with byPrice and then byDeparture, and reports
 * "duration" as its trackingValue.
 */
package fenrivik.feature.search.results.presentation.widget

import fenrivik.model.SearchResultModel

class SortByDuration : SearchResultsSortStrategy {
    override val trackingValue = "duration"

    override fun sort(sequence: Sequence<SearchResultModel>) =
            sequence.sortedWith(
                    byDuration
                            .then(byPrice)
                            .then(byDeparture)
            )
}
