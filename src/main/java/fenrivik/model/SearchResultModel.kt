/*
 * Derives summary values for one search result from its segments, computing each once at
 * construction from a list ordered by departure time. Departure comes from the earliest-departing
 * segment and arrival from the latest-departing one. Change counts, transport types, carrier logos
 * and price use only the Transport segments.
 */
package fenrivik.model

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

data class SearchResultModel(
    val segments: List<SegmentModel>,
    val co2Emissions: Int,
    val co2EmissionsCategory: EmissionsCategory,
    val isBookmarked: Boolean = false
) {
    val sortedSegments: List<SegmentModel> = segments.sortedBy { it.departureAt }
    val transportSegments: List<SegmentModel.Transport> = sortedSegments.onlyTransport()

    /**
     * first() and last() throw on an empty list, so segments must hold at least one segment.
     */
    val firstSegment: SegmentModel = sortedSegments.first()
    val lastSegment: SegmentModel = sortedSegments.last()

    val departureAt: OffsetDateTime = firstSegment.departureAt
    val departureName: String = firstSegment.departureName
    val arrivalAt: OffsetDateTime = lastSegment.arrivalAt
    val arrivalName: String = lastSegment.arrivalName

    val duration: Duration = Duration.between(firstSegment.departureAt, lastSegment.arrivalAt)

    // Changes between transport segments plus the change-overs within each of them
    val changeOvers: Int = transportSegments.count() - 1 + transportSegments.sumBy { it.changeOvers }
    val transportTypes: List<TransportModel.Type> = transportSegments.flatMap { it.transportTypes }
    val carrierLogoUrls: List<String?> = transportSegments.flatMap { it.carrierLogoUrls }
    /**
     * Adds up the amounts and labels the sum with the currency of the first transport segment,
     * without converting the others; this throws when no segment is a Transport.
     */
    val cheapestPrice: MoneyModel = MoneyModel(transportSegments.sumBy { it.cheapestFare.price.amount }, transportSegments.first().cheapestFare.price.currency)
}
