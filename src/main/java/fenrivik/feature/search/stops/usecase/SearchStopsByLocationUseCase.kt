/*
 * Finds stops near the device. It reads the current geolocation, asks the API client for stops at
 * that position, maps the response to stop models and places cities last. API errors become a
 * general failure and exceptions a connectivity failure.
 */
package fenrivik.feature.search.stops.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.geolocation.api.GeolocationApi
import fenrivik.model.ErrorModel
import fenrivik.model.StopModel
import fenrivik.model.mapper.StopModelMapper

class SearchStopsByLocationUseCase(
        private val apiClient: ApiClient,
        private val geolocationApi: GeolocationApi,
        private val stopMapper: StopModelMapper
) : UseCase<Unit, SearchStopsByLocationUseCaseOutput> {
    override suspend fun execute(input: Unit): UseCaseResult<SearchStopsByLocationUseCaseOutput> {
        // A null location returns LocationUnknown at once, so no API request is made.
        val geolocation = geolocationApi.getGeolocation() ?: return UseCaseResult.Failure(ErrorModel.LocationUnknown)

        // The sort on a boolean is stable with false first, so non-city stops keep the API order
        // ahead of the cities.
        return when (val result = apiClient.retrieveStopsByLocation(geolocation)) {
            is ApiResult.Success -> {
                // Cities are placed after the other stops
                val stops = stopMapper.map(result.value).sortedBy { it is StopModel.City }
                UseCaseResult.Success(SearchStopsByLocationUseCaseOutput(stops))
            }
            is ApiResult.Error -> UseCaseResult.Failure(ErrorModel.General)
            is ApiResult.Exception -> UseCaseResult.Failure(ErrorModel.Connectivity)
        }
    }
}
