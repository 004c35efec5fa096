/*
 * Carrier details. All four fields default to null, so Kotlin also generates a no-argument
 * constructor.
 */
package fenrivik.api.model

import com.google.gson.annotations.SerializedName

class CarrierDto(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("vehicle")
    var vehicle: String? = null,
    @SerializedName("logo")
    var logo: String? = null
)
