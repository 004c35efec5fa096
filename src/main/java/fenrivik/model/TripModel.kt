/*
 * Summarises a trip by ordering its segments by departure, then eagerly deriving its endpoints and
 * its in-click and out-click transport subsets.
 */
package fenrivik.model

import org.threeten.bp.OffsetDateTime

data class TripModel internal constructor(
  val tripId: String,
  val passengers: List<PassengerModel>,
  val searchId: String,
  val airportTransfer: AirportTransferModel?,
  val segments: List<SegmentModel>
) {
  val sortedSegments: List<SegmentModel> = segments.sortedBy { it.departureAt }
  val transportSegments: List<SegmentModel.Transport> = sortedSegments.onlyTransport()
  /**
   * Evaluated during construction, so creating a trip with no segments throws
   * NoSuchElementException.
   */
  private val firstSegment = sortedSegments.first()
  private val lastSegment = sortedSegments.last()
  val departureAt: OffsetDateTime = firstSegment.departureAt
  val departureName: String? = firstSegment.departureName
  val arrivalAt: OffsetDateTime = lastSegment.arrivalAt
  val arrivalName: String? = lastSegment.arrivalName
  /**
   * A null flag counts as false, so only segments whose flag is set to true are kept.
   */
  val inclickSegments: List<SegmentModel.Transport> = transportSegments.filter { it.isInclick == true }
  val outclickSegments: List<SegmentModel.Transport> = transportSegments.filter { it.isOutclick == true }
  /**
   * Compared against all segments, not just transport ones, so any non-transport segment makes
   * these false.
   */
  val isOnlyOutclicks = outclickSegments.size == segments.size
  val isOnlyInclicks = inclickSegments.size == segments.size
}
