/*
 * Carries the three identifiers that pick which segment fare to fetch.
 */
package fenrivik.feature.booking.overview.usecase

class GetFareInfoUseCaseInput(
    val tripId: String,
    val segmentToken: String,
    val fareToken: String
)
