/*
 * Carries the search result to toggle, and isOutgoing, which the mapper receives as selected.
 */
package fenrivik.feature.bookmark.usecase

import fenrivik.model.SearchResultModel

data class ChangeItemBookmarkUseCaseInput(
    val searchResultModel: SearchResultModel,
    val isOutgoing: Boolean
)
