/*
 * Builds flat analytics parameter maps from order, search and session state, creating a new map on
 * each call. Booleans are stored as 1 or 0, and money amounts are Floats divided by 100 from minor
 * units. Optional values add their key only when present. The token functions join each
 * direction's transport-segment tokens with ";", and the combined variant merges the booking-token
 * and fare-token maps.
 */
package fenrivik.helper

import fenrivik.common.helpers.StringHelper
import fenrivik.model.OrderState
import fenrivik.model.PaymentMethodModel
import fenrivik.model.SearchStateModel
import fenrivik.model.SegmentModel
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences

object TrackingHelper {

    fun getBookingParams(
        orderState: OrderState,
        userPreferences: UserPreferences,
        paymentMethod: PaymentMethodModel?
    ): Map<String, Any> {
        // A missing cart fails the whole call, so callers need a cart in the order state before
        // tracking a booking.
        val cart = orderState.cart ?: throw IllegalArgumentException("Required value was null.")
        return mutableMapOf<String, Any>().apply {
            // Sums the selected fares' total prices, converted from minor units
            fun sumTotalPrices(segments: List<SegmentModel.Transport>): Float =
                segments
                    .sumBy { segment -> segment.selectedFare?.totalPrice?.amount ?: 0 }
                    .toFloat() / 100

            val inclickBasketAmount = sumTotalPrices(orderState.trips.flatMap { it.inclickSegments })
            val outclickBasketAmount = sumTotalPrices(orderState.trips.flatMap { it.outclickSegments })
            val serviceFeeAmount = (cart.serviceFee?.amount ?: 0).toFloat() / 100
            // The size check runs first, so an empty list never reaches the index: [] gives "INT",
            // ["DE"] gives "DE", ["DE","AT"] gives "Cross-Border", ["FR"] gives "INT".
            val connectionType = if (cart.countryIsoCodes.size != 1 || cart.countryIsoCodes[0] != "DE") {
                if (cart.countryIsoCodes.contains("DE")) "Cross-Border" else "INT"
            } else "DE"
            // Round trip is inferred only from there being more than one trip.
            val isRoundtrip = orderState.trips.size > 1

            this["is_ims"] = false.asInt()
            this["is_roundtrip"] = isRoundtrip.asInt()
            this["service_fee_amount"] = serviceFeeAmount
            this["is_user_logged_in"] = userPreferences.isUserLoggedIn.asInt()
            this["inclick_basket_amount"] = inclickBasketAmount
            this["outclick_basket_amount"] = outclickBasketAmount
            // Example: inclick 4990 and service fee 199 in minor units, with no outclick, give
            // 49.9 + 0 + 1.99 = 51.89 as a Float.
            this["revenue"] = inclickBasketAmount + outclickBasketAmount + serviceFeeAmount
            this["connection_type"] = connectionType

            // The key is absent when there is no user info or email; only the hash is stored.
            userPreferences.userInfo?.email
                ?.let { StringHelper.toMD5(it) }
                ?.let { this["user_email_md5"] = it }

            orderState.serviceFeeVariant?.let { this["sf_variant"] = it }
            cart.vehicleType?.let { this["vehicle_type"] = it }
            orderState.orderId?.let { this["order_id"] = it }
            // Payment methods outside the listed subtypes map to null, so the key is left out.
            paymentMethod?.let { model ->
                when (model) {
                    is PaymentMethodModel.SessionCreditCard -> "new_credit_card"
                    is PaymentMethodModel.StoredCreditCard -> "saved_credit_card"
                    is PaymentMethodModel.SessionPaypal,
                    is PaymentMethodModel.StoredPaypal -> "paypal"
                    else -> null
                }
            }?.let { this["succesful_payment_method"] = it }
        }
    }

    fun getSearchResultParams(
        isIms: Boolean,
        hasImsResults: Boolean,
        isRoundtrip: Boolean,
        isInbound: Boolean,
        userPreferences: UserPreferences,
        searchContextId: String?,
        searchRequestId: String?,
        defaultSortValue: String
    ): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            this["is_ims"] = isIms.asInt()
            this["has_ims_results"] = hasImsResults.asInt()
            this["is_roundtrip"] = isRoundtrip.asInt()
            this["is_inbound"] = isInbound.asInt()
            this["is_user_logged_in"] = userPreferences.isUserLoggedIn.asInt()
            userPreferences.userInfo?.email
                ?.let { StringHelper.toMD5(it) }
                ?.let { this["user_email_md5"] = it }
            // The search context key is always present, with an empty string for null, while the
            // search request key below is omitted for null.
            this["search_context_id"] = searchContextId ?: ""
            this["default_sort"] = defaultSortValue
            searchRequestId?.let { this["search_request_id"] = it }
        }
    }

    /**
     * A null session, or null search and order states, yields an empty map.
     */
    fun getBookingAndFareTokenParams(state: SessionState?): Map<String, Any> =
        getBookingTokenParams(state?.searchState) + getFareTokenParams(state?.orderState)

    fun getBookingTokenParams(model: SearchStateModel?) : Map<String, Any> {
        if (model == null) return emptyMap()
        // Non-transport segments are skipped, so tokens "a" and "b" join to "a;b".
        fun join(segments: List<SegmentModel>) =
            segments
                .filterIsInstance<SegmentModel.Transport>()
                .joinToString(";") { it.bookingToken }
        val outboundToken = join(model.outboundResult?.segments ?: listOf())
        val inboundToken = join(model.inboundResult?.segments ?: listOf())
        return mutableMapOf<String, Any>().apply {
            // An empty joined string means no transport segments had tokens, so the key is
            // omitted.
            if (outboundToken.isNotEmpty()) this["outbound_booking_token"] = outboundToken
            if (inboundToken.isNotEmpty()) this["inbound_booking_token"] = inboundToken
        }
    }

    fun getFareTokenParams(state: OrderState?): Map<String, Any> {
        if (state == null) return emptyMap()
        fun join(segments: List<SegmentModel>) =
            segments
                .filterIsInstance<SegmentModel.Transport>()
                .mapNotNull { it.selectedFare }
                .joinToString(";") { it.bookingToken }
        val outboundToken = join(state.outboundTrip?.sortedSegments ?: listOf())
        val inboundToken = join(state.inboundTrip?.sortedSegments ?: listOf())
        return mutableMapOf<String, Any>().apply {
            if (outboundToken.isNotEmpty()) this["outbound_fare_token"] = outboundToken
            if (inboundToken.isNotEmpty()) this["inbound_fare_token"] = inboundToken
        }
    }
}

/**
 * Converts flags to 1 or 0 for every boolean parameter above.
 */
private fun Boolean.asInt() = if (this) 1 else 0
