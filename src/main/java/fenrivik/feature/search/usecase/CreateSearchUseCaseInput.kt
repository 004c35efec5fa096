/*
 * Wraps the search state that CreateSearchUseCase validates and sends.
 */
package fenrivik.feature.search.usecase

import fenrivik.model.SearchStateModel

data class CreateSearchUseCaseInput(
        val searchState: SearchStateModel)
