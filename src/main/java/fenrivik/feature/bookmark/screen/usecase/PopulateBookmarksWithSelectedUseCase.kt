/*
 * Sets which bookmarks are selected and splits them into outgoing and return lists. execute first
 * marks as selected only the items whose id matches one of the two given ids, then groups them by
 * their bookmark's isOutgoing flag, turning a missing group into an empty list.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.bookmark.screen.presentation.results.uiModel.BookmarkResultModel

class PopulateBookmarksWithSelectedUseCase : UseCase<PopulateBookmarksWithSelectedUseCaseInput, PopulateBookmarksWithSelectedUseCaseOutput> {

    override suspend fun execute(input: PopulateBookmarksWithSelectedUseCaseInput): UseCaseResult<PopulateBookmarksWithSelectedUseCaseOutput> {

        val bookmarks = populateBookmarksWithSelected(
            bookmarks = input.bookmarks,
            outgoingBookmarkId = input.outgoingBookmarkId,
            returnBookmarkId = input.returnBookmarkId
        )

        val result: Map<Boolean, List<BookmarkResultModel>> = bookmarks.groupBy { bookmarkResultModel -> bookmarkResultModel.bookmark.isOutgoing }

        return UseCaseResult.Success(
            PopulateBookmarksWithSelectedUseCaseOutput(
                bookmarksOutgoing = result[true] ?: emptyList(),
                bookmarksReturn = result[false] ?: emptyList()
            )
        )
    }

    fun populateBookmarksWithSelected(
        bookmarks: List<BookmarkResultModel>,
        outgoingBookmarkId: String?,
        returnBookmarkId: String?
    ): List<BookmarkResultModel> = bookmarks.map {
        // Example: bookmarks A, B and C with outgoing id A and return id C give A and C selected
        // and B deselected, whatever their earlier flags.
        if (it.bookmark.id == outgoingBookmarkId || it.bookmark.id == returnBookmarkId) {
            // Items already in the wanted state are kept as they are, so only changed items are
            // copied.
            if (!it.isSelected) {
                it.copy(isSelected = true)
            } else it
        } else if (it.isSelected) {
            it.copy(isSelected = false)
        } else it
    }
}
