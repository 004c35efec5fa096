/*
 * States the presenter renders; Ready carries the arrival stop's display name.
 */
package fenrivik.feature.airport.transfer.presentation

sealed class AirportTransferUiModel {
    data class Ready(
            val arrivalName: String
    ) : AirportTransferUiModel()
}
