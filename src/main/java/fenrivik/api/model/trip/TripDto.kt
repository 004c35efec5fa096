/*
 * Holds a trip as Gson reads it from the API's JSON. Each property is bound to the snake_case key
 * in its SerializedName, and each one stays null when that key is missing.
 */
package fenrivik.api.model.trip

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.PassengerDto
import fenrivik.api.model.segment.SegmentDto
import fenrivik.api.model.trip.airporttransfer.AirportTransferDto

import org.threeten.bp.OffsetDateTime

class TripDto {
    /**
     * The key is expires_at while the property is expiredAt; the annotation, not the Kotlin name,
     * decides which JSON key fills it.
     */
    @SerializedName("expires_at") var expiredAt: OffsetDateTime? = null
    @SerializedName("id") var id: String? = null
    @SerializedName("passengers") var passengers: List<PassengerDto>? = null
    @SerializedName("search_context_id") var searchContextId: String? = null
    @SerializedName("segments") var segments: List<SegmentDto>? = null
    /**
     * The key is plural but the value is a single AirportTransferDto object, not a list.
     */
    @SerializedName("airport_transfers") var airportTransfer: AirportTransferDto? = null
}
