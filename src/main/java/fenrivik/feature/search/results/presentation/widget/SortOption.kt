/*
 * Lists the orderings the search results can be sorted by, each pairing a localized label
 * resource, exposed through SpinnerItem, with a fixed tracking name.
 */
package fenrivik.feature.search.results.presentation.widget

import androidx.annotation.StringRes
import fenrivik.base.R

enum class SortOption(
        @StringRes
        override val displayLabelRes: Int,
        val trackingName: String
) : SpinnerItem {
    BY_FAST_AND_CHEAP(R.string.search_results_filter_fast_and_cheap, "fast_and_cheap"),
    BY_PRICE(R.string.search_results_filter_price, "price"),
    BY_DURATION(R.string.search_results_filter_duration, "duration"),
    BY_DEPARTURE(R.string.search_results_filter_departure, "departure"),
    BY_ARRIVAL(R.string.search_results_filter_arrival, "arrival"),
    BY_CO2_EMISSION(R.string.search_results_filter_co2emissions, "co2_emission")
}
