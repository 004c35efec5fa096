/*
 * Pairs a stop with a time, and LegDto uses it for both its departure and its arrival.
 */
package fenrivik.api.model.location

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.StopDto

import org.threeten.bp.OffsetDateTime

class TimeLocationDto {
    @SerializedName("location")
    var location: StopDto? = null

    @SerializedName("time")
    var time: OffsetDateTime? = null
}
