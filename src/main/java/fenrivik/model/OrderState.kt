/*
 * Holds one order's data as an immutable snapshot: optional trips, cart, passenger, billing,
 * payment flags and fare id sets. Segment lists and trip flags are derived from the two trips when
 * the object is built.
 */
package fenrivik.model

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
    val paidFares: Set<String>? = null,
    val failedFares: Set<String>? = null,
    val serviceFeeVariant: String? = null,
    val creditCardEnabled: Boolean = false,
    val paypalEnabled: Boolean = false,
    val googlePayEnabled: Boolean = false
) {
    /**
     * Outbound comes before inbound and null trips are dropped, so this holds zero to two trips.
     * It must stay above the derived properties, which read it during initialization.
     */
    val trips = listOfNotNull(outboundTrip, inboundTrip)

    val transportSegments = trips.flatMap { it -> it.transportSegments }
    val inclickSegments = trips.flatMap { it -> it.inclickSegments }
    init {
         // The result of this check is not kept.
         trips.map { it.isOnlyInclicks }.any { it == false }
    }

    val outclickSegments: List<SegmentModel.Transport> = trips.flatMap { it.outclickSegments }

    /**
     * True when no trip reports false for isOnlyOutclicks, which includes an order with no trips
     * at all.
     */
    val isOnlyOutclicks = trips.map { it.isOnlyOutclicks }.none { it == false }

    /** The trips with at least one segment booked and paid in the app. */
    val inclickTrips = trips.filter { it.inclickSegments.isNotEmpty() }
}
