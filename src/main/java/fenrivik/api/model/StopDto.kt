/*
 * A stop as returned by both stop lookups in FenriVikApi. A missing id stays 0, and the other
 * fields stay null.
 */
package fenrivik.api.model

import com.google.gson.annotations.SerializedName

class StopDto {
    @SerializedName("country_iso_code")
    var countryIsoCode: String? = null

    @SerializedName("country_name")
    var countryName: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String? = null
}
