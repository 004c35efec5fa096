/*
 * Holds the search-result filter choices: a sort strategy, a maximum number of changes and an
 * optional time window with four nullable bounds.
 */
package fenrivik.feature.search.results.presentation.widget

import org.threeten.bp.LocalTime

data class SearchResultsItineraryFilterValues(
        val sortStrategy: SearchResultsSortStrategy,
        val maxChanges: Int,
        val timeWindow: TimeWindow?
) {
    data class TimeWindow(
            val departureStart: LocalTime?,
            val departureEnd: LocalTime?,
            val arrivalStart: LocalTime?,
            val arrivalEnd: LocalTime?
    )
}
