package fenrivik.api.model.segment

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.fare.FareDto
import fenrivik.api.model.leg.LegDto

/**
 * Describes one bookable part of a journey.
 */
class SegmentDto {
    @SerializedName("selected_fare")
    var selectedFare: FareDto? = null

    @SerializedName("legs")
    var legs: List<LegDto>? = null

    @SerializedName("fares")
    var fares: List<FareDto>? = null

    @SerializedName("booking_token")
    var bookingToken: String? = null

    @SerializedName("provider_slug")
    var providerSlug: String? = null
}
