package fenrivik.api.model.search

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.CarrierDto
import fenrivik.api.model.StopDto

/**
 * Holds one search as the server returns it. The original query is echoed back as a
 * SearchParamsDto, alongside a state string, the result list, both end stops and the carriers
 * involved.
 */
class SearchDto {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("query")
    var searchParams: SearchParamsDto? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("results")
    var results: List<SearchResultDto>? = null

    @SerializedName("arrival_stop")
    var arrivalStop: StopDto? = null

    @SerializedName("departure_stop")
    var departureStop: StopDto? = null

    @SerializedName("carriers")
    var carriers: List<CarrierDto>? = null
}
