/*
 * Sets the bookmark flag on a list of search results against the group that belongs to a search
 * state fixed at construction. Execute derives the group id, loads that group's bookmarks once,
 * and checks each result by regenerating its bookmark id with the BookmarkIdGenerator. The output
 * keeps the input order and also returns the group id, so callers can reuse it.
 */
package fenrivik.feature.bookmark.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.bookmark.mapper.BookmarkModelMapperImpl
import fenrivik.feature.bookmark.util.BookmarkGroupIdGenerator
import fenrivik.feature.bookmark.util.BookmarkGroupIdGeneratorImpl
import fenrivik.feature.bookmark.util.BookmarkIdGenerator
import fenrivik.feature.bookmark.util.BookmarkIdGeneratorImpl
import fenrivik.model.ErrorModel
import fenrivik.model.SearchResultModel
import fenrivik.model.SearchStateModel
import fenrivik.repository.bookmark.BookmarkRepository

class PopulateBookmarksUseCase(
    private val bookmarkRepository: BookmarkRepository,
    private val searchState: SearchStateModel?,
    private val bookmarkGroupIdGenerator: BookmarkGroupIdGenerator = BookmarkGroupIdGeneratorImpl(BookmarkModelMapperImpl()),
    private val bookmarkIdGenerator: BookmarkIdGenerator = BookmarkIdGeneratorImpl()
) : UseCase<PopulateBookmarksUseCaseInput, PopulateBookmarksUseCaseOutput> {
    override suspend fun execute(input: PopulateBookmarksUseCaseInput): UseCaseResult<PopulateBookmarksUseCaseOutput> {
        // Because the state is captured in the constructor, a null state fails every call with
        // General before the repository is read.
        if (searchState == null) {
            return UseCaseResult.Failure(ErrorModel.General)
        }
        val bookmarkGroupId = bookmarkGroupIdGenerator.getGroupId(searchState)
        val updatedList = bookmarkRepository
            .getBookmarks(bookmarkGroupId)
            .map { it.id }
            .let { bookmarksIds ->
                input.models.map { item ->
                    updateModelIfNeeded(
                        bookmarksIds = bookmarksIds,
                        groupId = bookmarkGroupId,
                        searchResultModel = item
                    )
                }
            }
        return UseCaseResult.Success(
            value = PopulateBookmarksUseCaseOutput(
                updatedModels = updatedList,
                bookmarkGroupId = bookmarkGroupId
            )
        )
    }

    /**
     * Returns the same instance when the flag already matches and a copy otherwise; for example, a
     * result flagged true whose generated id is absent from bookmarksIds becomes a copy flagged
     * false.
     */
    fun updateModelIfNeeded(
        bookmarksIds: List<String>,
        groupId: String,
        searchResultModel: SearchResultModel
    ): SearchResultModel {
        val isBookmarked = bookmarksIds.contains(
            bookmarkIdGenerator.getBookmarkId(
                groupId = groupId,
                model = searchResultModel
            )
        )
        return if (searchResultModel.isBookmarked != isBookmarked) {
            searchResultModel.copy(isBookmarked = isBookmarked)
        } else {
            searchResultModel
        }
    }
}
