/*
 * Maps search segments into SegmentModel variants. Each segment's legs are mapped first, using the
 * shared carriers map. A segment with a non-blank booking token becomes a Transport carrying
 * fares, and any other segment becomes a Connection holding only its legs.
 */
package fenrivik.model.mapper

import fenrivik.api.model.CarrierDto
import fenrivik.api.model.segment.SegmentDto
import fenrivik.model.LegModel
import fenrivik.model.SegmentModel

class SegmentModelMapper(
        private val legMapper: LegModelMapper,
        private val fareMapper: FareModelMapper
) {

    fun map(segmentDtos: List<SegmentDto>, carrierDtos: Map<String, CarrierDto>): List<SegmentModel> {
        return segmentDtos.map { segment ->
            val legs = legMapper.mapFromSegments(
                    legs = segment.legs!!,
                    carriers = carrierDtos
            )
            // A blank or whitespace-only token counts as missing, so that segment becomes a
            // Connection.
            if (!segment.bookingToken.isNullOrBlank()) {
                mapSegmentTransport(segment, legs)
            } else {
                mapSegmentConnection(legs)
            }
        }
    }

    private fun mapSegmentConnection(legs: List<LegModel>): SegmentModel.Connection {
        return SegmentModel.Connection(
                connectionLegs = legs
        )
    }

    private fun mapSegmentTransport(dto: SegmentDto, legs: List<LegModel>): SegmentModel.Transport {

        // Transport segments must have a fares list; a null list throws NullPointerException.
        val fares = fareMapper.map(dto.fares!!)
        val bookingToken = checkNotNull(dto.bookingToken) { "SegmentModel.Supported.bookingToken can't be null" }
        // The selected fare is optional. When present, it goes through the same FareModelMapper,
        // so the same required kind and price rules apply.
        val selectedFare = dto.selectedFare?.let(fareMapper::map)
        return SegmentModel.Transport(
                bookingToken = bookingToken,
                providerSlug = dto.providerSlug,
                fares = fares,
                selectedFare = selectedFare,
                supportedLegs = legs
        )
    }
}
