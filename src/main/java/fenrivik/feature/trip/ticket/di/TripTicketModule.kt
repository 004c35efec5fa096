/*
 * Holds the order id and ticket position chosen for the screen and passes them, with a supplied
 * ticket repository, to a new presenter on each call.
 */
package fenrivik.feature.trip.ticket.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.trip.ticket.presentation.TripTicketPresenter
import fenrivik.feature.trip.ticket.presentation.TripTicketUiEvent
import fenrivik.feature.trip.ticket.presentation.TripTicketUiModel
import fenrivik.repository.ticket.TicketRepository

class TripTicketModule(
  private val orderId: String,
  private val ticketIndex: Int,
) {

  fun providePresenter(ticketRepository: TicketRepository): Presenter<TripTicketUiEvent, TripTicketUiModel> {
    return TripTicketPresenter(ticketRepository, orderId, ticketIndex)
  }
}
