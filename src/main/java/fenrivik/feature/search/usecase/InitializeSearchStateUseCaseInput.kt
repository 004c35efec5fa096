/*
 * Carries no data; the use case reads everything from its session and repositories.
 */
package fenrivik.feature.search.usecase

object InitializeSearchStateUseCaseInput
