/*
 * Wraps one SearchStateModel so it can be returned as a single output value.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.model.SearchStateModel

data class CreateSearchStateUseCaseOutput(
    val searchState: SearchStateModel
)
