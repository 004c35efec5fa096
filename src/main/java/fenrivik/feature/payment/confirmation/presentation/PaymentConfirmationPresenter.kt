/*
 * Drives the screen shown after payment, working from the order in the session state. Attach
 * creates a main-thread coroutine scope, renders one Ready model and may route on to an airport
 * transfer; detach cancels the scope. Each UI event logs a tracking event, then routes the view;
 * share and calendar first load this order's tickets on the IO dispatcher.
 */
package fenrivik.feature.payment.confirmation.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.model.AirportTransferModel
import fenrivik.model.OrderModel
import fenrivik.model.SearchStateModel
import fenrivik.model.TripModel
import fenrivik.repository.state.SessionState
import fenrivik.repository.ticket.TicketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentConfirmationPresenter(
    private val repositoryTickets: TicketRepository,
    private val sessionState: SessionState,
    private val tracker: PaymentConfirmationTracker,
    private val isNpsEnabled: Boolean,
    private val isAirportTransferEnabled: Boolean,
    private val airportTransferData: AirportTransferModel?,
    private val returnJourneyDayGap: Int
) : PresenterBase<PaymentConfirmationUiEvent, PaymentConfirmationUiModel>() {

    /**
     * Read once at construction, so the presenter can only be created while the session already
     * holds an order with an id; otherwise construction throws.
     */
    private val order = sessionState.orderState
        ?: throw IllegalStateException("OrderState expected")

    private val orderId = order.orderId ?: throw IllegalStateException("OrderId expected")

    /**
     * True when at least one trip is not outclick-only; computed on first use and gates both the
     * ticket and NPS sections.
     */
    val hasInclickTicket: Boolean by lazy { order.trips.any { !it.isOnlyOutclicks } }

    private lateinit var scope: CoroutineScope

    override fun onAttach(view: View<PaymentConfirmationUiModel>) {
        super.onAttach(view)
        // Created on each attach and cancelled in onDetach, so share and calendar work ends with
        // the view; calling them before the first attach fails on the uninitialized scope.
        scope = CoroutineScope(Dispatchers.Main)
        view.render(
            PaymentConfirmationUiModel.Ready(
                shouldDisplayTicket = hasInclickTicket,
                shouldDisplayNps = hasInclickTicket && isNpsEnabled,
                shouldDisplayBookingReturnJourney = sessionState.searchState?.inboundDate == null
            )
        )
        // The transfer route is pushed right after the first render, only when the flag is on and
        // data was supplied.
        if (isAirportTransferEnabled && airportTransferData != null) {
            view.route(Route.AirportTransfer(airportTransferData))
        }
    }

    override fun onDetach() {
        scope.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: PaymentConfirmationUiEvent) {
        when (event) {
            is PaymentConfirmationUiEvent.Ticket -> onTicket()
            is PaymentConfirmationUiEvent.Share -> onShare()
            is PaymentConfirmationUiEvent.AddCalendar -> onAddCalendar(checkNotNull(sessionState.orderState?.trips))
            is PaymentConfirmationUiEvent.BookReturn -> handleBookReturnJourney()
            is PaymentConfirmationUiEvent.Close -> {
                // The session is reset before returning home so the next search starts empty.
                sessionState.clear()
                view?.route(Route.HomeSearch)
            }
        }
    }

    fun onTicket() {
        tracker.trackViewTicketClicked()
        view?.route(Route.TripDetails(orderId))
    }

    fun onShare() {
        tracker.trackShareTripClicked()
        scope.launch { view?.route(Route.ShareTrip(createOrderModel(orderId))) }
    }

    fun onAddCalendar(trips: List<TripModel>) {
        tracker.trackAddToCalendarClicked()
        scope.launch {
            view?.route(Route.AddCalendar(createOrderModel(orderId), trips))
        }
    }

    /**
     * Reads every stored ticket off the main thread and keeps those matching the id; with none
     * matching, the model carries an empty list.
     */
    suspend fun createOrderModel(orderId: String) = withContext(Dispatchers.IO) {
        OrderModel(orderId, repositoryTickets.readAllTickets().filter { it.orderId == orderId })
    }

    fun handleBookReturnJourney() {
        tracker.trackBookReturnJourneyClicked()
        val currentDepartureStop = sessionState.searchState?.departureStop
        val currentArrivalStop = sessionState.searchState?.arrivalStop
        val currentPassengerList = sessionState.searchState?.passengers
        val currentSelectedCurrency = requireNotNull(sessionState.searchState?.currency)
        // Example: an outbound date of the 10th with a gap of 2 gives a return search dated the
        // 12th; a missing date or currency throws.
        val date = requireNotNull(sessionState.searchState?.outboundDate?.plusDays(returnJourneyDayGap.toLong()))
        // All search fields are read above, before the session is cleared and restarted, so the
        // new search can reuse them.
        sessionState.clear()
        sessionState.start()
        // The return search swaps departure and arrival stops
        val searchStateModel = SearchStateModel(
            currency = currentSelectedCurrency,
            outboundDate = date,
            departureStop = currentArrivalStop,
            arrivalStop = currentDepartureStop,
            passengers = currentPassengerList ?: throw IllegalStateException("Passenger list cannot be empty at this point")
        )
        sessionState.searchState = searchStateModel
        view?.route(Route.HomeSearch)
    }
}
