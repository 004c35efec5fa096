/*
 * Removes one bookmark through the repository and wraps the repository's Boolean answer in the
 * output.
 */
package fenrivik.feature.bookmark.screen.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.repository.bookmark.BookmarkRepository

class RemoveBookmarkUseCase(private val bookmarkRepository: BookmarkRepository) : UseCase<RemoveBookmarkUseCaseInput, RemoveBookmarkUseCaseOutput> {
    override suspend fun execute(input: RemoveBookmarkUseCaseInput): UseCaseResult<RemoveBookmarkUseCaseOutput> {
        // The result is always Success; a failed removal shows only as isSuccessful being false.
        return UseCaseResult.Success(
            RemoveBookmarkUseCaseOutput(
                isSuccessful = bookmarkRepository.removeBookmark(input.model)
            )
        )
    }
}
