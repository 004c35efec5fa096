/*
 * Builds a list of stops from stored searches, each search giving its departure then its arrival
 * stop, dropping repeated stop ids. It runs on the default dispatcher and always returns a
 * success.
 */
package fenrivik.feature.search.stops.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.repository.search.SearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetrieveRecentSearchesUseCase(
        private val searchRepository: SearchRepository
) : UseCase<RetrieveRecentSearchesUseCaseInput, RetrieveRecentSearchesUseCaseOutput> {
    override suspend fun execute(input: RetrieveRecentSearchesUseCaseInput): UseCaseResult.Success<RetrieveRecentSearchesUseCaseOutput> {
        return withContext(Dispatchers.Default) {
            // Created inside each call, so every execution starts deduplication from an empty set.
            val uniqueIds = mutableSetOf<Int>()
            val stops = searchRepository.retrieveAll()
                    .flatMap {
                        listOf(it.departureStop, it.arrivalStop)
                    }
                    // Keep only the first occurrence of each stop id
                    .filter {
                        // add returns false for an id already seen, so searches A→B and B→C yield
                        // A, B, C.
                        uniqueIds.add(it.id)
                    }

            UseCaseResult.Success(RetrieveRecentSearchesUseCaseOutput(stops))
        }
    }
}
