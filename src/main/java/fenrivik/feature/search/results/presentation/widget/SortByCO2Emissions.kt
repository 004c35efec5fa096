/*
 * Orders results by byCO2Emissions, breaks ties with byPrice, then by byDeparture in reverse
 * order, and reports "co2_emission" as its trackingValue.
 */
package fenrivik.feature.search.results.presentation.widget

import fenrivik.model.SearchResultModel

class SortByCO2Emissions : SearchResultsSortStrategy {
    override val trackingValue = "co2_emission"

    override fun sort(sequence: Sequence<SearchResultModel>) =
            sequence.sortedWith(
                    byCO2Emissions
                            .then(byPrice)
                            .thenDescending(byDeparture)
            )
}
