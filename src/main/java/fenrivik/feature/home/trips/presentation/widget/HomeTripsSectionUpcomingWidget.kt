/*
 * Sets up the upcoming-trips section. It passes the upcoming orders to the shared section base,
 * soonest first, with its own empty-state text and image. It keeps the base's empty-state button,
 * unlike the past and cancelled sections.
 */
package fenrivik.feature.home.trips.presentation.widget

import fenrivik.feature.home.trips.R
import fenrivik.feature.home.trips.presentation.HomeTripsUiModel
import fenrivik.model.OrderModel

class HomeTripsSectionUpcomingWidget : HomeTripsSectionWidget() {

    // Orders by their earliest non-cancelled ticket departure, soonest first.
    private val orderComparator: Comparator<OrderModel> =
        compareBy { order ->
            order.tickets
                .filterNot { it.isCancelled }
                .sortedBy { it.departureAt }
                .first()
                .departureAt
        }

    /**
     * Example: a cancelled ticket at 1 and a live one at 4 give key 4. Each order needs a
     * non-cancelled ticket, or first() throws.
     */
    override fun getOrderComparator() = orderComparator

    override fun getEmptyMessageResId() = R.string.my_tickets_no_upcoming_tickets_message

    override fun getEmptyImageResId() = R.drawable.tickets_empty_upcoming

    override fun extractOrders(model: HomeTripsUiModel.Orders) = model.upcoming
}
