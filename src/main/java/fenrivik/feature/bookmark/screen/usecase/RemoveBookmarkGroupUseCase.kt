/*
 * Removes the bookmarks of a group through the repository, passing it only the group's id.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.repository.bookmark.BookmarkRepository

class RemoveBookmarkGroupUseCase(private val bookmarkRepository: BookmarkRepository) : UseCase<RemoveBookmarkGroupUseCaseInput, RemoveBookmarkGroupUseCaseOutput> {
    override suspend fun execute(input: RemoveBookmarkGroupUseCaseInput): UseCaseResult<RemoveBookmarkGroupUseCaseOutput> {
        bookmarkRepository.removeBookmarks(input.model.id)

        // Success is returned whatever removeBookmarks did; only an exception thrown by it would
        // stop this.
        return UseCaseResult.Success(RemoveBookmarkGroupUseCaseOutput)
    }
}
