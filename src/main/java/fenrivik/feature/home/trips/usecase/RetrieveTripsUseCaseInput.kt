/*
 * Carries no data; one shared instance is the use case's only input.
 */
package fenrivik.feature.home.trips.usecase

object RetrieveTripsUseCaseInput
