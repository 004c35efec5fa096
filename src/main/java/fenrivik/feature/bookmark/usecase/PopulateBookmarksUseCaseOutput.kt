package fenrivik.feature.bookmark.usecase

import fenrivik.model.SearchResultModel

/**
 * A data returned by [PopulateBookmarksUseCase].
 * This class allows to return a result and the applied group ID for the search
 * used in the result list.
 */
data class PopulateBookmarksUseCaseOutput(
    val updatedModels: List<SearchResultModel>,
    val bookmarkGroupId: String
)
