/*
 * Loads every ticket for one order and renders it when a view attaches, then turns UI events into
 * routes. onAttach creates the coroutine scope and starts loading, and onDetach cancels it. Ticket
 * reads run on the IO dispatcher, and rendering and routing resume on Main.
 */
package fenrivik.feature.trip.details.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.log.logToRemote
import fenrivik.model.DocumentModel
import fenrivik.model.OrderModel
import fenrivik.model.TripModel
import fenrivik.repository.ticket.TicketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TripDetailsPresenter(
    val repository: TicketRepository,
    val orderId: String

) : PresenterBase<TripDetailsUiEvent, TripDetailsUiModel>() {

    /**
     * Set only in onAttach, so an AddToCalendar event before the first attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    override fun onAttach(view: View<TripDetailsUiModel>) {
        super.onAttach(view)
        logToRemote("TripDetailsPresenter.onAttach: orderId: $orderId")
        // A new scope is needed on each attach because onDetach cancels the previous one, and a
        // cancelled scope cannot run new coroutines.
        scope = CoroutineScope(Dispatchers.Main)
        onLoadTrip(orderId)
    }

    override fun onDetach() {
        // Stops any load or calendar read still running on this scope.
        scope.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: TripDetailsUiEvent) {

        when (event) {
            is TripDetailsUiEvent.AddToCalendar -> onAddToCalendar(orderId)
            is TripDetailsUiEvent.Open -> view?.route(Route.TripTicket(event.orderId, event.ticketIndex))
            is TripDetailsUiEvent.Up -> view?.route(Route.NavigationUp)
            is TripDetailsUiEvent.Documents -> onDocuments(event.documents)
        }
    }

    fun onAddToCalendar(orderId: String) {
        scope.launch {
            val model = onReadModel(orderId)
            val accounts = emptyList<TripModel>()
            view?.route(Route.AddCalendar(model, accounts))
        }
    }

    fun onLoadTrip(orderId: String) {
        scope.launch {

            logToRemote("TripDetailsPresenter.onLoadTrip: OrderId: $orderId")
            val model = onReadModel(orderId)
            logToRemote("TripDetailsPresenter.onLoadTrip: Model.orderId: ${model.orderId}")
            logToRemote("TripDetailsPresenter.onLoadTrip: Model.tickets: ${model.tickets.size} ")
            view?.render(TripDetailsUiModel(model))
        }
    }

    fun onDocuments(documents: List<DocumentModel>) {
        // find returns the first match or null, so with two PNG documents the first one's URL is
        // used, and with none the route gets a null image URL.
        val image = documents.find { document ->
            document.mime == "image/png"
        }
        val pdf = documents.find { document ->
            document.mime == "application/pdf"
        }
        view?.route(Route.TripDocument(image?.url, pdf?.url))
    }

    /**
     * Reads every ticket and keeps those whose orderId matches exactly. If none match, an order
     * with an empty ticket list is still returned.
     */
    suspend fun onReadModel(orderId: String) = withContext(Dispatchers.IO) {

        // find all tickets matching this orderId
        val tickets = repository.readAllTickets()
            .filter { ticket ->
                ticket.orderId == orderId
            }

        OrderModel(
            orderId = orderId,
            tickets = tickets
        )
    }
}
