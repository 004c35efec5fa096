/*
 * One group of passenger checkout fields, tied to trip IDs, with age and discount-card metadata
 * and a primary-passenger flag that is false when absent.
 */
package fenrivik.api.model.cart

import com.google.gson.annotations.SerializedName

class CheckoutFieldDto {
    @SerializedName("metadata")
    var metadata: CheckoutFieldMetaDataDto? = null

    @SerializedName("trip_ids")
    var tripIds: List<String>? = null

    @SerializedName("fields")
    var fields: List<FieldDto>? = null

    @SerializedName("primary_passenger")
    var isPrimaryPassenger: Boolean = false
}
