/*
 * Lists the user actions the trip-details presenter handles: open a ticket, go up, add to
 * calendar, or show documents.
 */
package fenrivik.feature.trip.details.presentation

import fenrivik.model.DocumentModel

sealed class TripDetailsUiEvent {

    data class Open(val orderId: String, val ticketIndex: Int): TripDetailsUiEvent()

    object Up: TripDetailsUiEvent()

    object AddToCalendar: TripDetailsUiEvent()

    data class Documents(val documents: List<DocumentModel>): TripDetailsUiEvent()
}
