/*
 * Builds a TripModel from a TripDto, converting segments with an empty second map argument,
 * passengers via the default-passenger factory, and the optional airport transfer using the
 * already mapped segments.
 */
package fenrivik.model.mapper

import fenrivik.api.model.trip.TripDto
import fenrivik.model.PassengerModel
import fenrivik.model.TripModel

class TripModelMapper(
    val segmentMapper: SegmentModelMapper,
    val airportTransferMapper: AirportTransferModelMapper,
) {

    fun map(dto: TripDto): TripModel {
        val segments = segmentMapper.map(dto.segments!!, emptyMap())
        return TripModel(
            tripId = dto.id!!,
            searchId = dto.searchContextId!!,
            passengers = dto.passengers!!.map {
                PassengerModel.createDefaultPassenger(
                    age = it.age,
                    discountCards = it.discountCards ?: emptyList(),
                )
            },
            airportTransfer = dto.airportTransfer?.let {
                // Runs only when airportTransfer is non-null; otherwise the field stays null.
                airportTransferMapper.map(it, segments)
            },
            segments = segmentMapper.map(dto.segments!!, emptyMap()),
        )
    }
}
