/*
 * Models a trip segment as either a priced transport or a plain connection, each wrapping a list
 * of legs. The base class sorts those legs by departure time, then derives the segment's
 * endpoints, duration, change-over count and per-leg type and logo lists from the first and last
 * sorted legs.
 */
package fenrivik.model

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

/**
 * A group of legs - it can be a connection or a transport
 */
sealed class SegmentModel(val legs: List<LegModel>) {

    /**
     * A transport - the selected fare may be missing
     */
    data class Transport(
        val bookingToken: String,
        val providerSlug: String?,
        val fares: List<FareModel>,
        val selectedFare: FareModel?,
        val supportedLegs: List<LegModel>
    ) : SegmentModel(supportedLegs) {
        /**
         * Needs at least one fare, since first() throws on an empty list.
         */
        val cheapestFare = fares.sortedBy { it.price.amount }.first()
        val isInclick = selectedFare?.isInclick
        val isOutclick = selectedFare?.isOutclick
    }

    data class Connection(
        val connectionLegs: List<LegModel>
    ) : SegmentModel(connectionLegs)


    /**
     * The legs list must not be empty, because first() and last() below throw otherwise.
     */
    val sortedLegs: List<LegModel> = legs.sortedBy { it.departureAt }
    val firstLeg: LegModel = sortedLegs.first()
    val lastLeg: LegModel = sortedLegs.last()
    val departureAt: OffsetDateTime = firstLeg.departureAt
    val departureName: String = firstLeg.departureName
    val arrivalAt: OffsetDateTime = lastLeg.arrivalAt
    val arrivalName: String = lastLeg.arrivalName
    /**
     * Runs from the first departure to the last arrival, so waits between legs are included.
     */
    val duration = Duration.between(firstLeg.departureAt, lastLeg.arrivalAt)
    /**
     * For example, three legs give two change-overs.
     */
    val changeOvers = sortedLegs.size - 1
    val transportTypes = sortedLegs.map { it.transportType }
    val carrierLogoUrls = sortedLegs.map{ it.carrierLogoUrl }

}
