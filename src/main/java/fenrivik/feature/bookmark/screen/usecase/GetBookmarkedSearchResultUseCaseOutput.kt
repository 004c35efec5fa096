/*
 * Wraps a single search result model, which may be null.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.model.SearchResultModel

data class GetBookmarkedSearchResultUseCaseOutput(
    val model: SearchResultModel?
)
