/*
 * Request body for a cart, which Gson writes as a "cart" object holding trip_ids and
 * service_fee_ab_test_variant, both taken from the constructor.
 */
package fenrivik.api.model.cart

import com.google.gson.annotations.SerializedName

class CartParamsDto(tripIds: List<String>, serviceFeeVariant: String?) {
    @SerializedName("cart")
    val cart = CartContainer(tripIds = tripIds, serviceFeeVariant = serviceFeeVariant)

    inner class CartContainer(
            @SerializedName("trip_ids") val tripIds: List<String>,
            @SerializedName("service_fee_ab_test_variant") val serviceFeeVariant: String?)
}
