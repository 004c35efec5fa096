/*
 * Carries the bookmark model handed to the repository for removal.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.model.BookmarkModel

data class RemoveBookmarkUseCaseInput(val model: BookmarkModel)
