/*
 * Declares comparators that order search results in ascending order by cheapest price amount,
 * duration in minutes, departure time, arrival time or CO2 emissions. @JvmField makes each one a
 * static field of SearchResultsSortStrategyKt for Java callers.
 */
@file:JvmName("SearchResultsSortStrategyKt")

package fenrivik.feature.search.results.presentation.widget

import fenrivik.model.SearchResultModel

@JvmField
val byPrice: Comparator<SearchResultModel> = compareBy<SearchResultModel> { v -> v.cheapestPrice.amount }

@JvmField
val byDuration: Comparator<SearchResultModel> = compareBy<SearchResultModel> { v -> v.duration.toMinutes() }

@JvmField
val byDeparture: Comparator<SearchResultModel> = compareBy<SearchResultModel> { v -> v.departureAt }

@JvmField
val byArrival: Comparator<SearchResultModel> = compareBy<SearchResultModel> { v -> v.arrivalAt }

@JvmField
val byCO2Emissions: Comparator<SearchResultModel> = compareBy<SearchResultModel> { v -> v.co2Emissions }
