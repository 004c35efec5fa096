/*
 * Carries the search results whose bookmark flags should be refreshed.
 */
package fenrivik.feature.bookmark.usecase

import fenrivik.model.SearchResultModel

data class PopulateBookmarksUseCaseInput(
    val models: List<SearchResultModel>
)
