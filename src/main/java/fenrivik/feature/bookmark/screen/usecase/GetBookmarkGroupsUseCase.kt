/*
 * Reads every bookmark from the repository, turns them into a list of BookmarkGroupModel with the
 * mapper, and returns that list as a success.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModelMapper
import fenrivik.repository.bookmark.BookmarkRepository

class GetBookmarkGroupsUseCase(
    private val bookmarkRepository: BookmarkRepository,
    private val bookmarkGroupModelMapper: BookmarkGroupModelMapper
) :
    UseCase<GetBookmarkGroupsUseCaseInput, GetBookmarkGroupsUseCaseOutput> {
    override suspend fun execute(
        input: GetBookmarkGroupsUseCaseInput
    ): UseCaseResult<GetBookmarkGroupsUseCaseOutput> {
        // The input object carries no data, so each call reads the full bookmark set.
        val bookmarks = bookmarkRepository.getAllBookmarks()

        // No failure result is built here; anything the repository or mapper throws propagates to
        // the caller.
        return UseCaseResult.Success(GetBookmarkGroupsUseCaseOutput(bookmarkGroupModelMapper.map(bookmarks)))
    }
}
