/*
 * Carries airport transfer deeplinks as a list of maps from string keys to stops.
 */
package fenrivik.api.model.trip.airporttransfer

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.StopDto

class AirportTransferDto {
    @SerializedName("deeplinks") var deeplinks: List<Map<String, StopDto>>? = null
}
