/*
 * Wraps the trip model produced by a successful trip retrieval.
 */
package fenrivik.feature.deeplinkprocessor.usecase

import fenrivik.model.TripModel

class RetrieveTripOutput(
    val trip: TripModel
)
