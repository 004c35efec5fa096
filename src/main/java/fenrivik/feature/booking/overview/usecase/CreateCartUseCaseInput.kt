/*
 * Trips and optional service fee variant sent when creating a cart.
 */
package fenrivik.feature.booking.overview.usecase

import fenrivik.model.TripModel

data class CreateCartUseCaseInput(
    val outboundTrip: TripModel,
    val inboundTrip: TripModel?,
    val serviceFeeVariant: String?
)
