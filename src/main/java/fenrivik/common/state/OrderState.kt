/*
 * Holds an immutable snapshot of an order in progress: chosen trips, cart, passenger and billing
 * details, consent flags and paid fares. Trip-derived values are computed once at construction, so
 * a copy is needed to refresh them.
 */
package fenrivik.common.state

import fenrivik.model.OrderUserInfo
import fenrivik.model.BillingModel
import fenrivik.model.CartModel
import fenrivik.model.TripModel

data class OrderState(
    val orderId: String? = null,
    val outboundTrip: TripModel? = null,
    val inboundTrip: TripModel? = null,
    val cart: CartModel? = null,
    val passengerFields: List<Map<String, String>>? = null,
    val acceptedTermsAndConditions: Boolean = false,
    val subscribeToNewsletter: Boolean = false,
    val billing: BillingModel? = null,
    val user: OrderUserInfo? = null,
    val passengers: List<OrderUserInfo>? = null,
    val paidFares: Set<String>? = null
) {

    /**
     * Lists the outbound trip first, then the inbound trip, skipping whichever is null.
     */
    val trips = listOfNotNull(outboundTrip, inboundTrip)
    val inclickTrips = trips.filter { it.isOnlyInclicks }

    init {
        trips.map(TripModel::isOnlyInclicks).contains(false)
    }

    /**
     * Is true only when no trip reports false, so an order with no trips yields true.
     */
    val isOnlyOutclicks = !trips.map(TripModel::isOnlyOutclicks).contains(false)

}
