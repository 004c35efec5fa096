/*
 * Drives the trip ticket screen. On attach it loads the order's tickets off the main thread and
 * renders those whose documents match the selected ticket's. On a document event it routes to the
 * PNG and PDF links of the first such ticket. A main-dispatcher scope is created in onAttach and
 * cancelled in onDetach, and it owns all loading work, so onAttach must run before any UI event.
 */
package fenrivik.feature.trip.ticket.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.log.logToRemote
import fenrivik.model.TicketModel
import fenrivik.repository.ticket.TicketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TripTicketPresenter(
  private val repository: TicketRepository,
  private val orderId: String,
  private val ticketIndex: Int,
) : PresenterBase<TripTicketUiEvent, TripTicketUiModel>() {

  /**
   * Set only in onAttach, so calling onDetach or onUiEvent before it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var scope: CoroutineScope

  override fun onAttach(view: View<TripTicketUiModel>) {
    super.onAttach(view)

    logToRemote("TripTicketPresenter.onAttach: orderId: $orderId")
    logToRemote("TripTicketPresenter.onAttach: ticketIndex: $ticketIndex")

    scope = CoroutineScope(Dispatchers.Main)
    onLoadTrip()
  }

  override fun onDetach() {
    // Cancelling stops in-flight loads before they can render to the view or route it.
    scope.cancel()
    super.onDetach()
  }

  override fun onUiEvent(event: TripTicketUiEvent) {
    when (event) {
      TripTicketUiEvent.Back -> view?.route(Route.NavigationBack)
      TripTicketUiEvent.Document -> onDocuments()
    }
  }

  private fun onLoadTrip() {
    scope.launch {
      val ticketModels = onReadTickets()
      view?.render(TripTicketUiModel(ticketModels = ticketModels))
    }
  }

  private fun onDocuments() {
    scope.launch {
      // Index 0 exists whenever the read succeeds, because the selected ticket matches its own
      // documents and is always kept.
      val ticketModel = onReadTickets()[0]
      val imagePngUrl = ticketModel.documents.find { it.mime == "image/png" }?.url
      val pdfUrl = ticketModel.documents.find { it.mime == "application/pdf" }?.url
      view?.route(Route.TripDocument(pngUrl = imagePngUrl, pdfUrl = pdfUrl))
    }
  }

  private suspend fun onReadTickets(): List<TicketModel> {
    // The repository read and the filtering run on the IO dispatcher, and the caller resumes on
    // Main to render.
    return withContext(Dispatchers.IO) {
      logToRemote("TripTicketPresenter.onReadTickets: orderId: $orderId")
      logToRemote("TripTicketPresenter.onReadTickets: ticketIndex: $ticketIndex")

      val orderTickets = repository.readAllTickets().filter { it.orderId == orderId }
      logToRemote("TripTicketPresenter.onReadTickets: orderTickets: ${orderTickets.size}")

      // ticketIndex counts within this departure-sorted list, so index 1 picks the second-earliest
      // departure of the order.
      val sortedTickets = orderTickets.sortedBy { it.departureAt }
      logToRemote("TripTicketPresenter.onReadTickets: sortedTickets: ${sortedTickets.size}")

      // Throws IndexOutOfBoundsException when ticketIndex is negative or not below the order's
      // ticket count, which fails the launching coroutine.
      val selectedTicket = sortedTickets[ticketIndex]
      logToRemote("TripTicketPresenter.onReadTickets: selectedTicket: $selectedTicket")

      // Keep the order's tickets that share the selected ticket's documents
      val filteredTickets = ArrayList<TicketModel>()

      // Walks the sorted order list, so the result keeps departure order.
      for (ticket in sortedTickets) {
        val haveSameDocuments = ticket.haveSameDocuments(selectedTicket)
        logToRemote("TripTicketPresenter.onReadTickets: haveSameDocuments: $haveSameDocuments")

        if (haveSameDocuments) {
          filteredTickets.add(ticket)
        }
      }

      logToRemote("TripTicketPresenter.onReadTickets: filteredTickets: ${filteredTickets}")
      return@withContext filteredTickets
    }
  }

  /**
   * Two tickets match when they have equal document counts and each MIME type maps to the same
   * URL. For example, png A with pdf B matches pdf B with png A, but not png A with pdf C.
   */
  private fun TicketModel.haveSameDocuments(other: TicketModel): Boolean {
    if (this.documents.size != other.documents.size) {
      return false
    }

    // associate keeps the last URL for a repeated MIME type, so duplicate types collapse before
    // the comparison.
    val thisDocumentMap = this.documents.associate { it.mime to it.url }
    val otherDocumentMap = other.documents.associate { it.mime to it.url }

    for ((key, value) in thisDocumentMap) {
      if (!otherDocumentMap.containsKey(key)) {
        return false
      } else if (value != otherDocumentMap[key]) {
        return false
      }
    }

    return true
  }
}
