/*
 * Holds the trip as mapped from the API's update response.
 */
package fenrivik.feature.booking.overview.usecase

import fenrivik.model.TripModel

data class UpdateTripsUseCaseOutput(
    val updatedTrip: TripModel
)
