/*
 * Stores a search model as the last search in the repository, on the default dispatcher. It
 * reports success with no payload once saveLast returns, and InitializeSearchStateUseCase later
 * reads that model back through retrieveLast.
 */
package fenrivik.feature.search.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.repository.search.SearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveRecentSearchUseCase(
        private val searchRepository: SearchRepository): UseCase<SaveRecentSearchUseCaseInput, SaveRecentSearchUseCaseOutput> {
    override suspend fun execute(input: SaveRecentSearchUseCaseInput): UseCaseResult<SaveRecentSearchUseCaseOutput> = withContext(Dispatchers.Default) {
        searchRepository.saveLast(input.searchModel)
        UseCaseResult.Success(SaveRecentSearchUseCaseOutput)
    }
}
