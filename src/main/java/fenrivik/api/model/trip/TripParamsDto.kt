/*
 * Builds a request body that nests a search context id and segment parameters under a top-level
 * trip key, so Gson writes {"trip": {"search_context_id": ..., "segments": [...]}}.
 */
package fenrivik.api.model.trip

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.segment.SegmentParamsDto

class TripParamsDto(searchContextId: String, segmentParams: List<SegmentParamsDto>) {
    @SerializedName("trip") val trip: Trip = Trip(searchContextId, segmentParams)

    inner class Trip(
        @SerializedName("search_context_id") val searchContextId: String,
        @SerializedName("segments") val segmentParams: List<SegmentParamsDto>)
}
