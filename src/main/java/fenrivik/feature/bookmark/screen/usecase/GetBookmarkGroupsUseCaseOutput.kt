/*
 * Holds the list of bookmark group models produced by one call.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModel

data class GetBookmarkGroupsUseCaseOutput(
    val bookmarkGroups: List<BookmarkGroupModel>,
)
