/*
 * Describes one cart item: a search context and its passenger count, linked to a trip and that
 * trip's expiry time.
 */
package fenrivik.api.model.cart

import com.google.gson.annotations.SerializedName

import org.threeten.bp.OffsetDateTime

class CartItemDto {
    @SerializedName("search_context_id")
    var searchId: String? = null

    /**
     * This is a non-null Int, so an absent count reads as 0.
     */
    @SerializedName("search_context_passengers_count")
    var passengersCount: Int = 0

    @SerializedName("trip_id")
    var tripId: String? = null

    @SerializedName("trip_expires_at")
    var tripExpiredAt: OffsetDateTime? = null
}
