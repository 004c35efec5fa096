/*
 * Gathers the booking's conditions and renders them once, when the view attaches, and routes the
 * view back on the back event. Fare conditions from the selected fares come first, then the cart's
 * general conditions, then its carrier conditions.
 */
package fenrivik.feature.booking.conditions.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.model.CartModel
import fenrivik.model.ConditionModel
import fenrivik.model.OrderState
import fenrivik.model.TripModel

class BookingTermsConditionsPresenter(private val orderState: OrderState,
                                      private val cartModel: CartModel) : PresenterBase<BookingTermsConditionsUiEvent, BookingTermsConditionsUiModel>() {

    override fun onAttach(view: View<BookingTermsConditionsUiModel>) {
        super.onAttach(view)
        // Each group is de-duplicated on its own, so a condition found in two groups appears
        // twice.
        val conditions = mutableListOf<ConditionModel>().apply {
            addAll(getFareConditions(orderState.trips))
            addAll(cartModel.generalConditions.distinct())
            addAll(cartModel.carrierConditions.distinct())
        }
        view.render(BookingTermsConditionsUiModel.Ready(conditions))
    }

    override fun onUiEvent(event: BookingTermsConditionsUiEvent) {
        when (event) {
            // view is null after detach, so a late event does nothing.
            BookingTermsConditionsUiEvent.Back -> view?.route(Route.NavigationBack)
        }
    }

    /**
     * A segment without a selected fare adds nothing; duplicates across segments and trips are
     * dropped by equals.
     */
    private fun getFareConditions(trips: List<TripModel>) =
        trips.flatMap { trip ->
            trip.inclickSegments.flatMap { segment ->
                segment.selectedFare?.conditions.orEmpty()
            }
        }.distinct()

}
