/*
 * Holds the bookmarks returned for one requested group id.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.model.BookmarkModel

data class GetBookmarkUseCaseOutput(
    val bookmarks: List<BookmarkModel>,
)
