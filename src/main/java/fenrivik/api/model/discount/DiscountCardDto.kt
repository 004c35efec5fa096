/*
 * A discount card with id, carrier slug and name. As a data class, it compares and copies by these
 * three values.
 */
package fenrivik.api.model.discount

import com.google.gson.annotations.SerializedName

data class DiscountCardDto (
    @SerializedName("id") var id: String? = null,
    @SerializedName("carrier_slug") var carrierSlug: String? = null,
    @SerializedName("name") var name: String? = null
)
