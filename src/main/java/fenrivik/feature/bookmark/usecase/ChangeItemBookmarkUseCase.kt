/*
 * Toggles the bookmark of one search result within the group of the current search state, and
 * returns the result with its flag updated. Each call reads the state from the supplied lambda and
 * derives a group id from it. It then derives a bookmark id from that group and the result, and
 * maps all of these into a bookmark model. The repository adds or removes that model, chosen by
 * the result's current isBookmarked flag.
 */
package fenrivik.feature.bookmark.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.bookmark.mapper.BookmarkModelMapper
import fenrivik.feature.bookmark.mapper.BookmarkModelMapperImpl
import fenrivik.feature.bookmark.util.BookmarkGroupIdGenerator
import fenrivik.feature.bookmark.util.BookmarkGroupIdGeneratorImpl
import fenrivik.feature.bookmark.util.BookmarkIdGenerator
import fenrivik.feature.bookmark.util.BookmarkIdGeneratorImpl
import fenrivik.model.ErrorModel
import fenrivik.model.SearchStateModel
import fenrivik.repository.bookmark.BookmarkRepository

class ChangeItemBookmarkUseCase(
    private val bookmarkRepository: BookmarkRepository,
    private val getSearchStateModel: () -> SearchStateModel?,
    private val bookmarkMapper: BookmarkModelMapper = BookmarkModelMapperImpl(),
    private val bookmarkIdGenerator: BookmarkIdGenerator = BookmarkIdGeneratorImpl(),
    private val bookmarkGroupIdGenerator: BookmarkGroupIdGenerator = BookmarkGroupIdGeneratorImpl(BookmarkModelMapperImpl())
) : UseCase<ChangeItemBookmarkUseCaseInput, ChangeItemBookmarkUseCaseOutput> {
    override suspend fun execute(input: ChangeItemBookmarkUseCaseInput): UseCaseResult<ChangeItemBookmarkUseCaseOutput> {
        // The state is fetched on each call instead of being stored, so each run uses whatever the
        // lambda returns at that moment. A null state gives a General failure before the
        // repository is touched.
        val searchStateModel = getSearchStateModel()
        if (searchStateModel == null) {
            return UseCaseResult.Failure(ErrorModel.General)
        }
        val bookmarkGroupId = bookmarkGroupIdGenerator.getGroupId(searchStateModel)
        val bookmarkId = bookmarkIdGenerator.getBookmarkId(
            groupId = bookmarkGroupId,
            model = input.searchResultModel
        )
        val bookmarkModel = bookmarkMapper.map(
            bookmarkId = bookmarkId,
            groupId = bookmarkGroupId,
            searchModel = input.searchResultModel,
            searchStateModel = searchStateModel,
            selected = input.isOutgoing
        )
        // A result that is not bookmarked is added and a bookmarked one is removed; for example,
        // isBookmarked false leads to addBookmark.
        val isSuccess = if (!input.searchResultModel.isBookmarked) {
            bookmarkRepository.addBookmark(
                model = bookmarkModel
            )
        } else {
            bookmarkRepository.removeBookmark(
                model = bookmarkModel
            )
        }
        // The bookmark flag only flips when the repository change succeeded
        val updatedSearchResultModel = if (isSuccess) {
            input.searchResultModel.copy(
                isBookmarked = !input.searchResultModel.isBookmarked
            )
        } else {
            input.searchResultModel
        }
        // The result is Success even when the repository call fails, and the caller sees that
        // failure only as an unchanged isBookmarked flag.
        return UseCaseResult.Success(
            value = ChangeItemBookmarkUseCaseOutput(
                updatedModel = updatedSearchResultModel
            )
        )
    }
}
