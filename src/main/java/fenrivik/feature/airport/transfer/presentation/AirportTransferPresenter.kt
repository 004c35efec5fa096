/*
 * Runs the airport transfer dialog. On attach it renders the arrival name. On a find-shuttles
 * event it points the shared session search state at the transfer's stops, then routes to search
 * results starting at the earliest departure time.
 */
package fenrivik.feature.airport.transfer.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.model.AirportTransferModel
import fenrivik.repository.state.SessionState

class AirportTransferPresenter(
        private val sessionState: SessionState,
        private val airportTransferData: AirportTransferModel
) : PresenterBase<AirportTransferUiEvent, AirportTransferUiModel>() {

    override fun onAttach(view: View<AirportTransferUiModel>) {
        super.onAttach(view)
        view.render(AirportTransferUiModel.Ready(
                arrivalName = airportTransferData.arrival.name
        ))
    }

    override fun onUiEvent(event: AirportTransferUiEvent) {
        when (event) {
            AirportTransferUiEvent.FindShuttles -> {
                // Runs before routing so the results screen reads the updated stops from the
                // shared SessionState.
                setupSearchState()
                view?.route(Route.SearchResults(
                        airportTransferData.earliestDepartureTime
                ))
            }
        }
    }

    private fun setupSearchState() {
        // Throws IllegalStateException if no search state has been set yet.
        val newSearchState = checkNotNull(sessionState.searchState).copy(
                departureStop = airportTransferData.departure,
                arrivalStop = airportTransferData.arrival
        )
        // Copies the search state with four of its fields cleared
        sessionState.searchState = newSearchState.copy(
                newSearchState.component1(),
                newSearchState.component2(),
                newSearchState.component3(),
                newSearchState.component4(),
                newSearchState.component5(),
                newSearchState.component6(),
                null,
                null,
                newSearchState.component9(),
                null,
                null
        )
    }

}
