/*
 * Created trips; inbound is null unless a round trip was booked.
 */
package fenrivik.feature.booking.overview.usecase

import fenrivik.model.TripModel

data class CreateTripsUseCaseOutput(val outboundTrip: TripModel, val inboundTrip: TripModel?)
