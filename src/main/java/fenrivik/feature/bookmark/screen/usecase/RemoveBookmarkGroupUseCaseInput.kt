/*
 * Carries the bookmark group whose id selects the bookmarks to remove.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModel

data class RemoveBookmarkGroupUseCaseInput(val model: BookmarkGroupModel)
