/*
 * Carries the tickets the presenter renders, in departure order.
 */
package fenrivik.feature.trip.ticket.presentation

import fenrivik.model.TicketModel

class TripTicketUiModel(
  val ticketModels: List<TicketModel>,
)
