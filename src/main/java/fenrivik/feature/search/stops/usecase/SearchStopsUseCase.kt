/*
 * Searches stops by text query on the default dispatcher and maps the API response into stop
 * models with cities moved to the end. API errors become a general failure and exceptions a
 * connectivity failure.
 */
package fenrivik.feature.search.stops.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.ErrorModel
import fenrivik.model.StopModel
import fenrivik.model.mapper.StopModelMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchStopsUseCase(
        private val api: ApiClient,
        private val stopMapper: StopModelMapper
) : UseCase<SearchStopsUseCaseInput, SearchStopsUseCaseOutput> {
    override suspend fun execute(input: SearchStopsUseCaseInput): UseCaseResult<SearchStopsUseCaseOutput> {
        return withContext(Dispatchers.Default) {

            // The query is sent unchanged. The stable false-first sort turns [city A, stop B, city
            // C, stop D] into B, D, A, C.
            when (val result = api.retrieveStops(input.query)) {
                is ApiResult.Success -> {
                    // Cities are placed after the other stops
                    val stops = stopMapper.map(result.value).sortedBy { it is StopModel.City }
                    UseCaseResult.Success(SearchStopsUseCaseOutput(stops))
                }
                is ApiResult.Error -> UseCaseResult.Failure(ErrorModel.General)
                is ApiResult.Exception -> UseCaseResult.Failure(ErrorModel.Connectivity)
            }
        }
    }
}
