/*
 * Turns an airport transfer DTO plus the trip's segments into a transfer model, or null when the
 * first deeplink lacks a departure or arrival; both stops go through StopModelMapper.
 */
package fenrivik.model.mapper

import fenrivik.api.model.trip.airporttransfer.AirportTransferDto
import fenrivik.model.AirportTransferModel
import fenrivik.model.SegmentModel

class AirportTransferModelMapper(private val stopModelMapper: StopModelMapper) {

    fun map(airportTransfer: AirportTransferDto, segments: List<SegmentModel>): AirportTransferModel? {
        if (airportTransfer.deeplinks.isNullOrEmpty()) {
            return null
        }
        // Only the first deeplink map is read, and a missing "departure" or "arrival" key makes
        // the whole transfer null rather than half filled.
        val departure = airportTransfer.deeplinks!![0]["departure"] ?: return null
        val arrival = airportTransfer.deeplinks!![0]["arrival"] ?: return null

        val departureStop = stopModelMapper.map(departure)
        val arrivalStop = stopModelMapper.map(arrival)
        // earliestDepartureTime is the arrival time of the latest-arriving segment, so segments
        // arriving 09:10 and 11:45 give 11:45; an empty segment list makes requireNotNull throw
        // IllegalArgumentException.
        return AirportTransferModel(
                departure = departureStop,
                arrival = arrivalStop,
                earliestDepartureTime = requireNotNull(segments.maxByOrNull { it.arrivalAt }).arrivalAt.toLocalTime()
        )
    }
}
