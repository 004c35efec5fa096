/*
 * Describes one leg: departure and arrival times and names, optional carrier details and transport
 * type; duration is stored, not computed from the two timestamps.
 */
package fenrivik.model

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

data class LegModel(
    val departureAt: OffsetDateTime,
    val departureName: String,
    val departureMetadata: String?,
    val departureLocation: LocationModel?,
    val arrivalAt: OffsetDateTime,
    val arrivalName: String,
    val arrivalMetadata: String?,
    val carrierSlug: String?,
    val carrierName: String?,
    val carrierLogoUrl: String?,
    val transportName: String,
    val transportType: TransportModel.Type,
    val duration: Duration
)
