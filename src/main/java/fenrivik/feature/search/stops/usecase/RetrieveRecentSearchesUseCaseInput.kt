/*
 * Carries no data; it only requests the recent-search stops.
 */
package fenrivik.feature.search.stops.usecase

object RetrieveRecentSearchesUseCaseInput
