/*
 * A discount card in its Gson JSON form, using the keys carrier_id, carrier_name, id, name and
 * available, with conversions to and from DiscountModel.
 */
package fenrivik.repository.discount

import com.google.gson.annotations.SerializedName
import fenrivik.model.DiscountModel

data class DiscountEntity(
    @SerializedName("carrier_id")
    val carrierId: String,

    @SerializedName("carrier_name")
    val carrierName: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("available")
    val available: Boolean
)

/**
 * The fields are copied in the same order both ways, and only name may be null.
 */
internal fun DiscountEntity.entityToModel() = DiscountModel(carrierId, carrierName, id, name, available)

internal fun DiscountModel.modelToEntity() = DiscountEntity(carrierId, carrierName, id, name, available)
