/*
 * Identifies the trip and segment to update and the fare chosen there.
 */
package fenrivik.feature.booking.overview.usecase

import fenrivik.model.FareModel

data class UpdateTripsUseCaseInput(
    val tripId: String,
    val segmentToken: String,
    val selectedFare: FareModel
)
