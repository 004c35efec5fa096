/*
 * Carries many orders together with a list of carriers, and each list is null when its key is
 * absent.
 */
package fenrivik.api.model.order

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.CarrierDto

class OrderListResponseDto {
    @SerializedName("carriers")
    var carriers: List<CarrierDto>? = null

    @SerializedName("orders")
    var orders: List<OrderDto>? = null
}
