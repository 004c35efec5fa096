/*
 * Describes one end of an order leg: its time, stop name, platform and coordinates. All of these
 * are nullable with null defaults, so keys absent from the JSON stay null.
 */
package fenrivik.api.model.order

import com.google.gson.annotations.SerializedName

import org.threeten.bp.OffsetDateTime

data class OrderStopDto (
        @SerializedName("time")
        var time: OffsetDateTime? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("platform")
        var platform: String? = null,
        @SerializedName("latitude")
        var latitude: Double? = null,
        @SerializedName("longitude")
        var longitude: Double? = null
)
