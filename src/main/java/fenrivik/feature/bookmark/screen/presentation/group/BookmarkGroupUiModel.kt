/*
 * Holds the only state the group screen renders, which is the full list of groups, replaced whole
 * on each load.
 */
package fenrivik.feature.bookmark.screen.presentation.group

import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModel

sealed class BookmarkGroupUiModel {
    data class BookmarkGroups(val bookmarkGroups: List<BookmarkGroupModel>) : BookmarkGroupUiModel()
}
