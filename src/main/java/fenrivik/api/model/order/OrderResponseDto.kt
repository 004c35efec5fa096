/*
 * Holds a single-order response: one OrderDto plus the carriers list, each null when its key is
 * missing.
 */
package fenrivik.api.model.order

import com.google.gson.annotations.SerializedName

import fenrivik.api.model.CarrierDto

class OrderResponseDto {
    @SerializedName("carriers")
    var carriers: List<CarrierDto>? = null

    @SerializedName("order")
    var order: OrderDto? = null
}
