/*
 * Carries no data; reaching success is the only result.
 */
package fenrivik.feature.search.usecase

object SaveRecentSearchUseCaseOutput
