/*
 * Exposes the trip ticket presenter, typed by this screen's UI events and UI model, to the code
 * that builds the screen.
 */
package fenrivik.feature.trip.ticket.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.trip.ticket.presentation.TripTicketUiEvent
import fenrivik.feature.trip.ticket.presentation.TripTicketUiModel

interface TripTicketComponent {
  fun presenter(): Presenter<TripTicketUiEvent, TripTicketUiModel>
}
