/*
 * Lists the screen's two user actions: going back and opening the ticket documents.
 */
package fenrivik.feature.trip.ticket.presentation

sealed class TripTicketUiEvent {

  object Back : TripTicketUiEvent()
  object Document : TripTicketUiEvent()
}
