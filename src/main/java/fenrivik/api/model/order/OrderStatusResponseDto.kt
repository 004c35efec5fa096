/*
 * Holds the status reply for an order by its id, with the status kept as a raw string and any API
 * errors listed.
 */
package fenrivik.api.model.order

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.error.ApiError

class OrderStatusResponseDto {
    @SerializedName("errors")
    var errors: List<ApiError>? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("status")
    var status: String? = null
}
