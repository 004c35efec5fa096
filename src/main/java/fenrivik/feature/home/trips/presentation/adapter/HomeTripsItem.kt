/*
 * Rows for the trips list. Trip carries the preformatted display strings for one ticket, and
 * Header carries a month-and-year title.
 */
package fenrivik.feature.home.trips.presentation.adapter

internal sealed class HomeTripsItem {
    data class Trip(
        val ticketHash: Int,
        val orderId: String,
        val departure: String,
        val itinerary: String,
        val connections: String,
        val duration: String,
        val isCancelled: Boolean,
    ) : HomeTripsItem()

    data class Header(
        val title: String,
    ) : HomeTripsItem()
}
