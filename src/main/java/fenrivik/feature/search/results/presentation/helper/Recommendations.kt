/*
 * Picks highlighted results from a list: the cheapest by price, the fastest by duration, and a
 * recommended one. The recommended result comes from the first of four rules that yields anything.
 * The rules run from all-train business-day departures down to any result, and each ranks
 * candidates by minutes times price, lowest first.
 */
package fenrivik.feature.search.results.presentation.helper

import fenrivik.model.SearchResultModel
import fenrivik.model.TransportModel.Type.RIDE_SHARE
import fenrivik.model.TransportModel.Type.TRAIN
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalTime

/**
 * The bounds are exclusive, because isAfter and isBefore reject departures exactly at 09:00 or
 * 19:00.
 */
private val BUSINESS_DAY_START = LocalTime.of(9, 0)
private val BUSINESS_DAY_END = LocalTime.of(19, 0)

/**
 * Runs on the Default dispatcher. An empty list yields an empty map, and one result may fill
 * several keys.
 */
internal suspend fun List<SearchResultModel>.getRecommendations(): Map<RecommendationType, SearchResultModel> = withContext(Dispatchers.Default) {
    val recommendations = linkedMapOf<RecommendationType, SearchResultModel>()
    // sortedBy is stable, so ties go to the earliest result in list order.
    sortedBy { it.cheapestPrice.amount }.firstOrNull()?.let { cheapest ->
        recommendations[RecommendationType.Cheapest] = cheapest
    }
    sortedBy { it.duration }.firstOrNull()?.let { fastest ->
        recommendations[RecommendationType.Fastest] = fastest
    }

    // Falls back from the strictest rule to the most general one
    val recommended = recommendationTrainBusinessDay()
        ?: recommendationTrain()
        ?: recommendationNoCar()
        ?: recommendation()
    recommended?.let { recommendation ->
        recommendations[RecommendationType.Recommended] = recommendation
    }

    return@withContext recommendations
}

/**
 * A result with no transport types passes, since all is true on an empty collection.
 */
private fun List<SearchResultModel>.recommendationTrainBusinessDay() = asSequence().filter {
    it.transportTypes.all { transportType ->
        transportType == TRAIN
    }
}.filter {
    it.departureAt.toLocalTime().isAfter(BUSINESS_DAY_START)
}.filter {
    it.departureAt.toLocalTime().isBefore(BUSINESS_DAY_END)
}.sortedBy {
    // Example: 90 minutes at price 40 scores 3600 and beats 60 minutes at price 70, which scores
    // 4200.
    it.duration.toMinutes() * it.cheapestPrice.amount
}.firstOrNull()

private fun List<SearchResultModel>.recommendationTrain() = filter {
    it.transportTypes.all { transportType ->
        transportType == TRAIN
    }
}.sortedBy {
    it.duration.toMinutes() * it.cheapestPrice.amount
}.firstOrNull()

/**
 * Mixed modes are allowed as long as no leg is a ride share.
 */
private fun List<SearchResultModel>.recommendationNoCar() = filter {
    it.transportTypes.none { transportType ->
        transportType == RIDE_SHARE
    }
}.sortedBy {
    it.duration.toMinutes() * it.cheapestPrice.amount
}.firstOrNull()

/**
 * This is the final fallback, which returns null only for an empty list.
 */
private fun List<SearchResultModel>.recommendation() = sortedBy {
    it.duration.toMinutes() * it.cheapestPrice.amount
}.firstOrNull()
