/*
 * Fetches the bookmarks stored under one group id from the repository and wraps them in a success
 * result; no failure result is built, so repository exceptions propagate to the caller.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.repository.bookmark.BookmarkRepository

class GetBookmarkUseCase(private val bookmarkRepository: BookmarkRepository) :
    UseCase<GetBookmarkUseCaseInput, GetBookmarkUseCaseOutput> {
    override suspend fun execute(
        input: GetBookmarkUseCaseInput
    ): UseCaseResult<GetBookmarkUseCaseOutput> {
        return UseCaseResult.Success(
            GetBookmarkUseCaseOutput(bookmarkRepository.getBookmarks(input.groupId))
        )
    }
}
