/*
 * Sets up the past-trips section. It passes the past orders to the shared section base, newest
 * first, together with its own empty-state message and image, and hides the empty-state button.
 */
package fenrivik.feature.home.trips.presentation.widget

import android.os.Bundle
import android.view.View

import fenrivik.feature.home.trips.R
import fenrivik.feature.home.trips.presentation.HomeTripsUiModel
import fenrivik.model.OrderModel

class HomeTripsSectionPastWidget : HomeTripsSectionWidget() {

    // Orders by their earliest ticket departure, latest first.
    private val orderComparator: Comparator<OrderModel> =
        compareByDescending { order ->
            order.tickets
                .sortedBy { it.departureAt }
                .first()
                .departureAt
        }

    /**
     * Example: departures 7 and 2 give key 2, so this order sorts after one keyed 6. An order
     * without tickets makes first() throw.
     */
    override fun getOrderComparator() = orderComparator

    override fun getEmptyMessageResId() = R.string.my_tickets_no_past_tickets_message

    override fun getEmptyImageResId() = R.drawable.tickets_empty_past

    override fun extractOrders(model: HomeTripsUiModel.Orders) = model.past

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Past trips offer no empty-state action, so the button is removed once the base view
        // setup is done.
        emptyButton.visibility = View.GONE
    }
}
