/*
 * Describes one travel leg as Gson reads it from JSON. Departure and arrival each pair a stop with
 * a time through TimeLocationDto, and the carrier and vehicle details sit alongside them as plain
 * strings.
 */
package fenrivik.api.model.leg

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.location.TimeLocationDto

class LegDto {
    @SerializedName("arrival")
    var arrival: TimeLocationDto? = null

    @SerializedName("booking_token")
    var bookingToken: String? = null

    @SerializedName("carrier_logo")
    var carrierLogoUrl: String? = null

    @SerializedName("carrier_name")
    var carrierName: String? = null

    @SerializedName("carrier_slug")
    var carrierSlug: String? = null

    @SerializedName("departure")
    var departure: TimeLocationDto? = null

    /**
     * This is the only non-nullable property here, so a response without this key leaves it at 0.
     */
    @SerializedName("duration")
    var duration: Int = 0

    @SerializedName("vehicle_name")
    var vehicleName: String? = null

    @SerializedName("vehicle_type")
    var vehicleType: String? = null
}
