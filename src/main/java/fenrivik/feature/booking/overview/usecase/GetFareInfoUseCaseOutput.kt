/*
 * Wraps the mapped fare returned by a successful fare lookup.
 */
package fenrivik.feature.booking.overview.usecase

import fenrivik.model.FareModel

class GetFareInfoUseCaseOutput(
    val fare: FareModel
)
