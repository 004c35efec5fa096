/*
 * Builds the trip-details presenter for one order ID and sends a remote log line naming that order
 * each time a presenter is created.
 */
package fenrivik.feature.trip.details.di

import fenrivik.common.presentation.Presenter
import fenrivik.extension.log.logToRemote
import fenrivik.feature.trip.details.presentation.TripDetailsPresenter
import fenrivik.feature.trip.details.presentation.TripDetailsUiEvent
import fenrivik.feature.trip.details.presentation.TripDetailsUiModel
import fenrivik.repository.ticket.TicketRepository

class TripDetailsModule(val orderId: String) {

    /**
     * Each call returns a new presenter bound to this module's orderId.
     */
    fun providePresenter(ticketRepository: TicketRepository):
            Presenter<TripDetailsUiEvent, TripDetailsUiModel> {
        logToRemote("TripDetailsModule.providePresenter: orderId: $orderId")
        return TripDetailsPresenter(ticketRepository, orderId)
    }
}
