package fenrivik.api.model.search

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.location.TimeLocationDto
import fenrivik.api.model.segment.SegmentDto

/**
 * Describes one journey option in a search.
 */
class SearchResultDto {
    @SerializedName("emissions")
    var co2Emissions: Double? = null

    @SerializedName("emissions_category")
    var co2EmissionsCategory: String? = null

    @SerializedName("departure")
    var departure: TimeLocationDto? = null

    @SerializedName("arrival")
    var arrival: TimeLocationDto? = null

    @SerializedName("duration")
    var duration: Int = 0

    @SerializedName("segments")
    var segments: List<SegmentDto>? = null
}
