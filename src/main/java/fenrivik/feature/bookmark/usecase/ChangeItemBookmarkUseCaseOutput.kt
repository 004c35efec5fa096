/*
 * Holds the search result after a toggle; its flag flips only when the repository call succeeds.
 */
package fenrivik.feature.bookmark.usecase

import fenrivik.model.SearchResultModel

data class ChangeItemBookmarkUseCaseOutput(
    val updatedModel: SearchResultModel
)
