/*
 * Converts a trip leg between the domain LegModel and a flat form that Gson can serialize. The
 * timestamps and duration are turned into strings with toString and rebuilt with the matching
 * parse calls. The departure location is split into two nullable coordinates. Writing with the
 * model constructor and reading with toLegModel form a round trip.
 */
package fenrivik.repository.ticket.entity

import com.google.gson.annotations.SerializedName
import fenrivik.model.LegModel
import fenrivik.model.LocationModel
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

/**
 * Only the departure side has coordinate fields. Each JSON key is fixed by SerializedName, so
 * renaming a property alone does not change the stored format.
 */
data class LegEntity(
  @SerializedName("departureAt") val departureAt: String,
  @SerializedName("departureName") val departureName: String,
  @SerializedName("departureMetadata") val departureMetadata: String?,
  @SerializedName("departureLatitude") val departureLatitude: Double?,
  @SerializedName("departureLongitude") val departureLongitude: Double?,
  @SerializedName("arrivalAt") val arrivalAt: String,
  @SerializedName("arrivalName") val arrivalName: String,
  @SerializedName("arrivalMetadata") val arrivalMetadata: String?,
  @SerializedName("carrierSlug") val carrierSlug: String?,
  @SerializedName("carrierName") val carrierName: String?,
  @SerializedName("carrierLogoUrl") val carrierLogoUrl: String?,
  @SerializedName("transportName") val transportName: String,
  @SerializedName("transportType") val transportType: TransportTypeEntity,
  @SerializedName("duration") val duration: String
) {

  /**
   * Timestamps and duration are stored as ISO-8601 text; for example, a 90-minute leg stores its
   * duration as "PT1H30M". A null departureLocation leaves both coordinates null.
   */
  constructor(model: LegModel) : this(
      model.departureAt.toString(),
      model.departureName,
      model.departureMetadata,
      model.departureLocation?.latitude,
      model.departureLocation?.longitude,
      model.arrivalAt.toString(),
      model.arrivalName,
      model.arrivalMetadata,
      model.carrierSlug,
      model.carrierName,
      model.carrierLogoUrl,
      model.transportName,
      TransportTypeEntity.from(model.transportType),
      model.duration.toString()
  )

  /**
   * Each parse call throws on text that is not ISO-8601, so the stored strings must come from the
   * constructor above or use the same format. departureLocation is always built, even when both
   * coordinates are null.
   */
  fun toLegModel(): LegModel {
    return LegModel(
        departureAt = OffsetDateTime.parse(departureAt),
        departureName = departureName,
        departureMetadata = departureMetadata,
        departureLocation = LocationModel(departureLatitude, departureLongitude),
        arrivalAt = OffsetDateTime.parse(arrivalAt),
        arrivalName = arrivalName,
        arrivalMetadata = arrivalMetadata,
        carrierSlug = carrierSlug,
        carrierName = carrierName,
        carrierLogoUrl = carrierLogoUrl,
        transportName = transportName,
        transportType = transportType.toDomainModel(),
        duration = Duration.parse(duration)
    )
  }
}
