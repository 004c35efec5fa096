/*
 * Dagger module that provides the screen's presenter. The presenter combines the injected
 * SessionState with the transfer data handed to this module's constructor.
 */
package fenrivik.feature.airport.transfer.di

import dagger.Module
import dagger.Provides
import fenrivik.common.presentation.Presenter
import fenrivik.feature.airport.transfer.presentation.AirportTransferPresenter
import fenrivik.feature.airport.transfer.presentation.AirportTransferUiEvent
import fenrivik.feature.airport.transfer.presentation.AirportTransferUiModel
import fenrivik.model.AirportTransferModel
import fenrivik.repository.state.SessionState

@Module
class AirportTransferModule(private val airportTransferData: AirportTransferModel) {

    /**
     * No scope annotation, so each inject call creates a new presenter; the view injects once in
     * each onCreate.
     */
    @Provides
    fun providePresenter(sessionState: SessionState): Presenter<AirportTransferUiEvent, AirportTransferUiModel> {
        return AirportTransferPresenter(sessionState, airportTransferData)
    }

}
