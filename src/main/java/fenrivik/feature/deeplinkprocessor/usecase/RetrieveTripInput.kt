/*
 * Carries the trip identifier and the currency used to fetch a trip.
 */
package fenrivik.feature.deeplinkprocessor.usecase

import fenrivik.model.CurrencyModel

class RetrieveTripInput(
    val tripId: String,
    val currency: CurrencyModel
)
