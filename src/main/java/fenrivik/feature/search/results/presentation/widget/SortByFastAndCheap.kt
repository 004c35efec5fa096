/*
 * Ranks results by one combined cost that adds a charge for each hour of trip time to the price,
 * and raises that cost for departures late at night or early in the morning. Ties fall back to
 * price, then duration, then fewer changeovers, then later departure first. The penalty and hourly
 * cost come in through the constructor.
 */
package fenrivik.feature.search.results.presentation.widget

import fenrivik.model.SearchResultModel
import org.threeten.bp.LocalTime

class SortByFastAndCheap(
        private val nightTripPenalty: Double,
        private val costPerHour: Int,
        override val trackingValue: String = "fast_and_cheap"
) : SearchResultsSortStrategy {

    override fun sort(sequence: Sequence<SearchResultModel>) =
            sequence.sortedWith(
                    byFastAndCheap
                            .then(byPrice)
                            .then(byDuration)
                            .then(byChangeOvers)
                            .thenDescending(byDeparture)
            )

    /**
     * Fewer changeovers sort first.
     */
    private val byChangeOvers: Comparator<SearchResultModel> = compareBy { it.changeOvers }

    // Price plus hourly cost of the trip, scaled by the penalty for night departures
    private val byFastAndCheap = Comparator { a: SearchResultModel, b: SearchResultModel ->
        compareValues(
                (a.cheapestPrice.amount.toDouble() + a.duration.toHours() * (costPerHour * 100))
                        .let {
                            // Only departures strictly before 06:00 or after 23:00 are penalized,
                            // and a penalty of 1 or less is ignored. For example, with amount
                            // 5000, a 3-hour trip, costPerHour 10 and penalty 1.5, the cost is
                            // 5000 + 3 * 1000 = 8000, which becomes 12000 for a 23:30 departure.
                            if (nightTripPenalty > 1 && (a.departureAt.toLocalTime().isBefore(LocalTime.of(6, 0)) || a.departureAt.toLocalTime().isAfter(LocalTime.of(23, 0)))) {
                                it * nightTripPenalty
                            } else it
                        },
                (b.cheapestPrice.amount.toDouble() + b.duration.toHours() * (costPerHour * 100))
                        .let {
                            if (nightTripPenalty > 1 && (b.departureAt.toLocalTime().isBefore(LocalTime.of(6, 0)) || b.departureAt.toLocalTime().isAfter(LocalTime.of(23, 0)))) {
                                it * nightTripPenalty
                            } else it
                        }
        )
    }
}
