/*
 * Converts two leg DTO shapes into LegModel: legs from search segments and legs from order
 * tickets. Both paths fill the carrier name and logo from the leg's own fields first, then fall
 * back to the carriers map keyed by slug. Only ticket legs carry platform and coordinates; segment
 * legs leave those null. Required fields are forced with !!, so a missing departure, arrival,
 * time, name or vehicle name throws NullPointerException.
 */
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

    /**
     * Legs come out in the same order they arrive, one LegModel for each LegDto.
     */
    fun mapFromSegments(legs: List<LegDto>, carriers: Map<String, CarrierDto>): List<LegModel> {
        return legs.map { leg ->
            mapLegFromSegment(leg, carriers)
        }
    }

    /**
     * In ticket legs the station name, platform and coordinates sit directly on departure and
     * arrival. The arrival has no coordinates here. The duration is read as minutes.
     */
    fun mapLegFromTicket(leg: OrderLegDto, carriers: Map<String, CarrierDto>): LegModel {
        return LegModel(
                departureAt = leg.departure!!.time!!,
                departureName = leg.departure!!.name!!,
                departureMetadata = leg.departure!!.platform,
                departureLocation = LocationModel(leg.departure!!.latitude,leg.departure!!.longitude),
                arrivalAt = leg.arrival!!.time!!,
                arrivalName = leg.arrival!!.name!!,
                arrivalMetadata = leg.arrival!!.platform,
                carrierSlug = leg.carrierSlug,
                carrierName = getCarrierName(leg.carrierName, leg.carrierSlug, carriers),
                carrierLogoUrl = getCarrierLogo(leg.carrierLogoUrl, leg.carrierSlug, carriers),
                transportName = leg.vehicleName!!,
                transportType = transportTypeMapper.mapType(leg.vehicleType),
                duration = Duration.ofMinutes(leg.duration)
        )
    }

    /**
     * In segment legs the station name is nested under location. The duration field is converted
     * to Long before Duration.ofMinutes.
     */
    private fun mapLegFromSegment(dto: LegDto, carriers: Map<String, CarrierDto>): LegModel {
        return LegModel(
                departureAt = dto.departure!!.time!!,
                departureName = dto.departure!!.location!!.name!!,
                departureMetadata = null,
                departureLocation = null,
                arrivalAt = dto.arrival!!.time!!,
                arrivalName = dto.arrival!!.location!!.name!!,
                arrivalMetadata = null,
                carrierSlug = dto.carrierSlug,
                carrierName = getCarrierName(dto.carrierName, dto.carrierSlug, carriers),
                carrierLogoUrl = getCarrierLogo(dto.carrierLogoUrl, dto.carrierSlug, carriers),
                transportName = dto.vehicleName!!,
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
        // Same fallback rule as getCarrierName: a null logo with an unknown or null slug yields
        // null.
        return carrierLogoUrl
                ?: carriers[carrierSlug]?.logo
    }
}
