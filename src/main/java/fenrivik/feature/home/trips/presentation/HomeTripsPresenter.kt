/*
 * Drives the trips screen. UI events either restart ticket retrieval or route elsewhere, and each
 * retrieval result is grouped into upcoming, past and cancelled orders and rendered. A coroutine
 * scope lives from attach to detach, so retrieval may only run between those calls. Once the use
 * case reports it is done, the presenter queues downloads for every ticket document and schedules
 * trip reminders.
 */
package fenrivik.feature.home.trips.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase2
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.home.trips.usecase.RetrieveTripsUseCaseInput
import fenrivik.feature.home.trips.usecase.RetrieveTripsUseCaseOutput
import fenrivik.model.DocumentModel
import fenrivik.model.OrderModel
import fenrivik.model.TicketModel
import fenrivik.notifications.tripreminder.TripReminderScheduler
import fenrivik.repository.document.DocumentRepository
import fenrivik.repository.user.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.threeten.bp.OffsetDateTime

class HomeTripsPresenter(
        private val userPreferences: UserPreferences,
        private val tripReminderScheduler: TripReminderScheduler,
        private val documentsRepository: DocumentRepository,
        private val useCaseRetrieveTrips: UseCase2<in RetrieveTripsUseCaseInput, RetrieveTripsUseCaseOutput>)
    : PresenterBase<HomeTripsUiEvent, HomeTripsUiModel>() {
    /**
     * This is set in onAttach, and reading it before the first attach throws, so
     * executeRetrieveResults and onDetach need a prior onAttach.
     */
    private lateinit var scope: CoroutineScope

    override fun onAttach(view: View<HomeTripsUiModel>) {
        super.onAttach(view)
        // A fresh scope is made on each attach, since a cancelled scope cannot start new
        // coroutines.
        scope = CoroutineScope(Dispatchers.Main)
    }

    override fun onDetach() {
        scope.cancel()
        super.onDetach()
    }

    fun executeRetrieveResults() {
        // Results come back through handleTicketsResults.
        useCaseRetrieveTrips.execute(RetrieveTripsUseCaseInput, scope, onResult = ::handleTicketsResults)
    }

    fun handleTicketsResults(result: UseCaseResult<RetrieveTripsUseCaseOutput>) {
        when (result) {
            is UseCaseResult.Failure -> view?.render(HomeTripsUiModel.Error(result.error))
            is UseCaseResult.Success -> {
                // Every Success renders the regrouped orders, so results without isDone are shown
                // too.
                val orders = groupTicketsByTrip(result.value.tickets)
                view?.render(orders)

                // Loaded, the downloads and the reminder scheduling happen only for a result with
                // isDone set.
                if (result.value.isDone) {
                    view?.render(HomeTripsUiModel.Loaded)

                    downloadOrderDocuments(orders.upcoming + orders.past + orders.cancelled)

                    tripReminderScheduler.scheduleReminders()
                }
            }
        }
    }

    override fun onUiEvent(event: HomeTripsUiEvent) {
        when (event) {
            HomeTripsUiEvent.UiEventRetry -> executeRetrieveResults()
            is HomeTripsUiEvent.UiEventOpen -> view?.route(Route.TripDetails(event.orderId))
            HomeTripsUiEvent.UiEventSearch -> view?.route(Route.HomeSearch)
            HomeTripsUiEvent.UiEventLogin -> view?.route(Route.AuthLogin)
        }
    }

    fun downloadOrderDocuments(orders: List<OrderModel>): List<DocumentModel> {
        val documents = orders
                .flatMap { order -> order.tickets }
                .flatMap { ticket -> ticket.documents }
                .map { document -> DocumentModel(document.mime, document.url) }
        // The repository gets a mutable copy, while the caller gets the list that was built.
        documentsRepository.downloadAll(documents.toMutableList())
        return documents
    }

    // An order is cancelled when all its tickets are, past when all its tickets have arrived, upcoming otherwise.
    fun groupTicketsByTrip(tickets: List<TicketModel>): HomeTripsUiModel.Orders {
        val upcoming = mutableListOf<OrderModel>()
        val past = mutableListOf<OrderModel>()
        val cancelled = mutableListOf<OrderModel>()
        // The groupBy call keeps orders in the order their first ticket appears and never yields
        // an empty group, so the all checks below are never vacuously true.
        for ((orderId, unorderedOrderTickets) in tickets.groupBy { it.orderId }) {
            val order = OrderModel(orderId, tickets = unorderedOrderTickets)
            val isOrderCancelled = unorderedOrderTickets.all { it.isCancelled }
            // Here now() is read once per ticket, so the tickets of one order are compared against
            // slightly different instants.
            val isPast = unorderedOrderTickets.all { it.arrivalAt.isBefore(OffsetDateTime.now()) }
            // Cancelled wins over past, so an order whose tickets are all cancelled and all
            // arrived lands in cancelled. With one ticket that arrived yesterday and one arriving
            // tomorrow, isPast is false and the order is upcoming.
            if (isOrderCancelled) {
                cancelled.add(order)
            } else if (isPast) {
                past.add(order)
            } else {
                upcoming.add(order)
            }
        }
        // The login state is read at grouping time, and empty input gives three empty lists.
        return HomeTripsUiModel.Orders(userPreferences.isUserLoggedIn(), upcoming, past, cancelled)
    }
}
