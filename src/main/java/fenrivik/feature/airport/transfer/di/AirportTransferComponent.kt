/*
 * Builds the Dagger graph for the airport transfer screen and injects the view. The graph joins
 * the application component with a module that receives the transfer data read from the launching
 * intent.
 */
package fenrivik.feature.airport.transfer.di

import fenrivik.applicationComponent
import fenrivik.feature.airport.transfer.presentation.AirportTransferView
import fenrivik.model.AirportTransferModel

interface AirportTransferComponent {
    fun inject(airportTransferView: AirportTransferView)
}

fun AirportTransferView.injectDependencies() {
    DaggerAirportTransferComponent
            .builder()
            .applicationComponent(applicationComponent)
            .airportTransferModule(AirportTransferModule(airportTransferData))
            .build()
            .inject(this)
}

/**
 * The cast throws if the intent has no such extra or holds another type.
 */
private val AirportTransferView.airportTransferData: AirportTransferModel
    get() = intent.getSerializableExtra("airport_transfer_data") as AirportTransferModel
