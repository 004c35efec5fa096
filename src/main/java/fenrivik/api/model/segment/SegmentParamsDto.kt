package fenrivik.api.model.segment

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.customisations.CustomisationParamDto

/**
 * Picks a segment and one of its fares by token, with optional customisations.
 */
class SegmentParamsDto(
        @SerializedName("segment_token")
        val segmentToken: String,
        @SerializedName("selected_fare_token")
        val selectedFareToken: String,
        @SerializedName("customisation_options")
        val customisationParams: List<CustomisationParamDto>?
)
