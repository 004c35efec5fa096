/*
 * Orders results by byPrice, breaks ties with byDuration and then byDeparture, and reports "price"
 * as its trackingValue.
 */
package fenrivik.feature.search.results.presentation.widget

import fenrivik.model.SearchResultModel

class SortByPrice : SearchResultsSortStrategy {
    override val trackingValue = "price"

    override fun sort(sequence: Sequence<SearchResultModel>) =
            sequence.sortedWith(
                    byPrice
                            .then(byDuration)
                            .then(byDeparture)
            )
}
