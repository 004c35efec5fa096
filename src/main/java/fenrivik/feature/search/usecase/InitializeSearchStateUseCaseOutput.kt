/*
 * Holds the search state that was just stored in the session.
 */
package fenrivik.feature.search.usecase

import fenrivik.model.SearchStateModel

data class InitializeSearchStateUseCaseOutput(val searchState: SearchStateModel)
