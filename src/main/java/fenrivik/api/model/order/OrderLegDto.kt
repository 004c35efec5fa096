/*
 * Holds an order-side copy of a leg that uses the same JSON keys as LegDto. Its ends are flat
 * OrderStopDto records, and its duration is a Long.
 */
package fenrivik.api.model.order

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments, and keys absent from
 * the JSON stay at null or 0.
 */
data class OrderLegDto (
        @SerializedName("departure")
        var departure: OrderStopDto? = null,
        @SerializedName("arrival")
        var arrival: OrderStopDto? = null,
        @SerializedName("duration")
        var duration: Long = 0,
        @SerializedName("vehicle_name")
        var vehicleName: String? = null,
        @SerializedName("vehicle_type")
        var vehicleType: String? = null,
        @SerializedName("carrier_slug")
        var carrierSlug: String? = null,
        @SerializedName("carrier_name")
        var carrierName: String? = null,
        @SerializedName("carrier_logo")
        var carrierLogoUrl: String? = null,
        @SerializedName("booking_token")
        var bookingToken: String? = null
)
