/*
 * Fetches the current state of a running search and turns it into a boolean flag plus mapped
 * results. A caller can therefore ask again until the flag is true. Any API error payload becomes
 * General and any exception becomes Connectivity, without using an error mapper.
 */
package fenrivik.feature.search.results.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.search.SearchDto
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.CurrencyModel
import fenrivik.model.ErrorModel
import fenrivik.model.mapper.SearchResultModelMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetrieveSearchResultsUseCase(
    private val api: ApiClient,
    private val searchResultMapper: SearchResultModelMapper,
    private val currency: CurrencyModel)
    : UseCase<RetrieveSearchResultsUseCaseInput, RetrieveSearchResultsUseCaseOutput> {

    override suspend fun execute(input: RetrieveSearchResultsUseCaseInput): UseCaseResult<RetrieveSearchResultsUseCaseOutput> {
        return withContext(Dispatchers.Default) {
            when (val result = api.retrieveSearch(input.searchId, input.searchRequestId, currency.code)) {
                is ApiResult.Success -> {
                    val dto = result.value
                    UseCaseResult.Success(mapSuccess(dto))
                }
                is ApiResult.Error -> UseCaseResult.Failure(ErrorModel.General)
                is ApiResult.Exception -> UseCaseResult.Failure(ErrorModel.Connectivity)
            }
        }
    }

    fun mapSuccess(dto: SearchDto): RetrieveSearchResultsUseCaseOutput {
        // "in_progress" returns the results mapped so far with the flag false. "done" returns the
        // mapped results with the flag true. "error" returns true with an empty list. Any other
        // state throws, and execute does not catch that throw, so it reaches the caller.
        return when (dto.state) {
            "in_progress" -> RetrieveSearchResultsUseCaseOutput(false, searchResultMapper.map(dto))
            "done" -> RetrieveSearchResultsUseCaseOutput(true, searchResultMapper.map(dto))
            "error" -> RetrieveSearchResultsUseCaseOutput(true, emptyList())
            else -> throw IllegalStateException("SearchDto state unknown: ${dto.state}")
        }
    }
}
