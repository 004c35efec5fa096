/*
 * Holds the finished checkout link built from the created cart's id.
 */
package fenrivik.feature.search.results.usecase

data class GetCartLinkUseCaseOutput(val cartLink: String)
