/*
 * Events the view sends to the presenter; the only one is a find-shuttles request.
 */
package fenrivik.feature.airport.transfer.presentation

sealed class AirportTransferUiEvent {
    object FindShuttles : AirportTransferUiEvent()
}
