package fenrivik.model.mapper

import fenrivik.api.model.CarrierDto
import fenrivik.api.model.leg.LegDto
import fenrivik.api.model.order.OrderLegDto
import fenrivik.model.LegModel
import fenrivik.model.LocationModel

import org.threeten.bp.Duration

class LegModelMapper(
        val transportTypeMapper: TransportTypeMapper
) {

    fun mapFromSegments(legs: List<LegDto>, carriers: Map<String, CarrierDto>): List<LegModel> {
        return legs.map { leg ->
            mapLegFromSegment(leg, carriers)
        }
    }

    /**
     * Ticket legs carry platform and coordinates. Segment legs leave those fields null.
     */
    fun mapLegFromTicket(leg: OrderLegDto, carriers: Map<String, CarrierDto>): LegModel {
        return LegModel(
                startTime = leg.departure.time,
                startLocation = leg.departure.name,
                startPlatform = leg.departure.platform,
                startPoint = LocationModel(leg.departure.latitude,leg.departure.longitude),
                endTime = leg.arrival.time,
                endLocation = leg.arrival.name,
                endPlatform = leg.arrival.platform,
                carrierSlug = leg.carrierSlug,
                carrierName = getCarrierName(leg.carrierName, leg.carrierSlug, carriers),
                carrierLogo = getCarrierLogo(leg.carrierLogoUrl, leg.carrierSlug, carriers),
                transportName = leg.vehicleName,
                transportType = transportTypeMapper.mapType(leg.vehicleType),
                duration = Duration.ofMinutes(leg.duration)
        )
    }

    /**
     * Segment locations are nested under departure.location and arrival.location. Ticket legs hold
     * them directly.
     */
    private fun mapLegFromSegment(dto: LegDto, carriers: Map<String, CarrierDto>): LegModel {
        return LegModel(
                startTime = dto.departure.time,
                startLocation = dto.departure.location.name,
                startPlatform = null,
                startPoint = null,
                endTime = dto.arrival.time,
                endLocation = dto.arrival.location.name,
                endPlatform = null,
                carrierSlug = dto.carrierSlug,
                carrierName = getCarrierName(dto.carrierName, dto.carrierSlug, carriers),
                carrierLogo = getCarrierLogo(dto.carrierLogoUrl, dto.carrierSlug, carriers),
                transportName = dto.vehicleName,
                transportType = transportTypeMapper.mapType(dto.vehicleType),
                duration = Duration.ofMinutes(dto.duration.toLong())
        )
    }

    // Falls back to the carrier lookup by slug when the leg has no name of its own.
    private fun getCarrierName(carrierName: String?, carrierSlug: String?, carriers: Map<String, CarrierDto>): String? {
        // If the leg has no name and its slug is null or absent from the map, the result is null.
        return carrierName
                ?: carriers[carrierSlug]?.name
    }

    // Falls back to the carrier lookup by slug when the leg has no logo of its own.
    private fun getCarrierLogo(carrierLogoUrl: String?, carrierSlug: String?, carriers: Map<String, CarrierDto>): String? {
        return carrierLogoUrl
                ?: carriers[carrierSlug]?.logo
    }
}
