/*
 * Identifies which search, and which request within it, to fetch results for.
 */
package fenrivik.feature.search.results.usecase

data class RetrieveSearchResultsUseCaseInput(val searchId: String, val searchRequestId: String)
