package fenrivik.api.model.search

import com.google.gson.annotations.SerializedName

/**
 * Bundles three identifiers, which Gson reads from snake_case keys and leaves null when they are
 * missing.
 */
class SearchIdentifierDto {
    @SerializedName("inbound_id")
    var inboundId: String? = null

    @SerializedName("outbound_id")
    var outboundId: String? = null

    @SerializedName("search_request_id")
    var searchRequestId: String? = null
}
