/*
 * Renders the order's outbound and inbound transport segments and paid fare tokens from
 * SessionState when a view attaches, then maps UI events to navigation routes. Events that arrive
 * while no view is attached do nothing because of the safe calls.
 */
package fenrivik.feature.booking.intermediate.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.repository.state.SessionState

class BookingIntermediatePresenter(val sessionState: SessionState) : PresenterBase<BookingIntermediateUiEvent, BookingIntermediateUiModel>() {

    override fun onAttach(view: View<BookingIntermediateUiModel>) {
        super.onAttach(view)

        // Each lookup throws when its value is absent, so an order without an inbound trip or paid
        // fares fails here instead of rendering a partial model.
        val orderState = sessionState.orderState ?: throw IllegalStateException("OrderState expected")
        val outboundSegments = orderState.outboundTrip?.transportSegments ?: throw IllegalStateException("OutboundTrip expected")
        val inboundSegments = orderState.inboundTrip?.transportSegments ?: throw IllegalStateException("InboundTrip expected")
        val paidFareTokens = orderState.paidFares ?: throw IllegalStateException("PaidFares expected")

        view.render(BookingIntermediateUiModel(outboundSegments, inboundSegments, paidFareTokens))
    }

    override fun onUiEvent(event: BookingIntermediateUiEvent) {
        when (event) {
            is BookingIntermediateUiEvent.Back -> view?.route(Route.NavigationBack)
            is BookingIntermediateUiEvent.BookNext -> view?.route(Route.BookingOutclick(event.fareBookingToken))
        }
    }

}
