/*
 * Reads the total number of bookmarks from the repository, converts it with toInt and returns it
 * as a successful output. The input object carries no data, and this use case produces no failure
 * of its own.
 */
package fenrivik.feature.bookmark.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.repository.bookmark.BookmarkRepository

class GetBookmarksCountUseCase(
    private val bookmarkRepository: BookmarkRepository
) : UseCase<GetBookmarksCountUseCaseInput, GetBookmarksCountUseCaseOutput> {
    override suspend fun execute(input: GetBookmarksCountUseCaseInput): UseCaseResult<GetBookmarksCountUseCaseOutput> {
        val bookmarksCount = bookmarkRepository.getBookmarksCount().toInt()
        return UseCaseResult.Success(GetBookmarksCountUseCaseOutput(bookmarksCount))
    }
}
