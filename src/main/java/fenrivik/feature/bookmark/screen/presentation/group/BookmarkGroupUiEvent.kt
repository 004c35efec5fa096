/*
 * Lists each action the bookmark group screen sends to its presenter. Every event except the two
 * objects carries the BookmarkGroupModel it acts on.
 */
package fenrivik.feature.bookmark.screen.presentation.group

import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModel

sealed class BookmarkGroupUiEvent {
    object LoadBookmarkGroups : BookmarkGroupUiEvent()
    /**
     * itemIndex is the card's position and is used only for tracking.
     */
    class GroupCardClicked(val itemIndex: Int, val model: BookmarkGroupModel) : BookmarkGroupUiEvent()
    /**
     * Removal takes a click, then either cancel or confirm, and only confirm deletes.
     */
    class RemoveGroupClicked(val model: BookmarkGroupModel) : BookmarkGroupUiEvent()
    class RemoveGroupCanceled(val model: BookmarkGroupModel) : BookmarkGroupUiEvent()
    class RemoveGroupConfirmed(val model: BookmarkGroupModel) : BookmarkGroupUiEvent()
    class SelectGoToSearchResults(val model: BookmarkGroupModel) : BookmarkGroupUiEvent()
    class SelectGoToBookmarks(val model: BookmarkGroupModel) : BookmarkGroupUiEvent()
    class SelectGoToHomeScreen(val model: BookmarkGroupModel) : BookmarkGroupUiEvent()
    object Back : BookmarkGroupUiEvent()
}
