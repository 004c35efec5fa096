/*
 * Wraps the search model that the repository saves as the last one.
 */
package fenrivik.feature.search.usecase

import fenrivik.model.SearchModel

data class SaveRecentSearchUseCaseInput(val searchModel: SearchModel)
