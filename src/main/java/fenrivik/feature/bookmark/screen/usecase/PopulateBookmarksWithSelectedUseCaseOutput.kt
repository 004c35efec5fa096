/*
 * Holds the bookmarks split into outgoing and return lists, with selection flags already applied.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.feature.bookmark.screen.presentation.results.uiModel.BookmarkResultModel

data class PopulateBookmarksWithSelectedUseCaseOutput(
    val bookmarksOutgoing: List<BookmarkResultModel>,
    val bookmarksReturn: List<BookmarkResultModel>
)
