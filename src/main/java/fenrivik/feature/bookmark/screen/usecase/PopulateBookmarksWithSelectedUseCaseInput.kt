/*
 * Holds the bookmarks to update and the optional ids of the outgoing and return selections.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.feature.bookmark.screen.presentation.results.uiModel.BookmarkResultModel

data class PopulateBookmarksWithSelectedUseCaseInput(
    val bookmarks: List<BookmarkResultModel>,
    val outgoingBookmarkId: String?,
    val returnBookmarkId: String?
)
