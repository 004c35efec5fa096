/*
 * Fetches fare details for one trip segment and fare from the API in the injected currency. It
 * turns the three possible API outcomes into a use case result: the mapped fare on success, mapped
 * server errors, or a connectivity failure.
 */
package fenrivik.feature.booking.overview.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.CurrencyModel
import fenrivik.model.ErrorModel
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.model.mapper.FareModelMapper

internal class GetFareInfoUseCase(
    private val api: ApiClient,
    private val fareModelMapper: FareModelMapper,
    private val errorMapper: ErrorModelMapper,
    private val currency: CurrencyModel
) : UseCase<GetFareInfoUseCaseInput, GetFareInfoUseCaseOutput> {
    override suspend fun execute(input: GetFareInfoUseCaseInput): UseCaseResult<GetFareInfoUseCaseOutput> =
        when (val result =
            api.retrieveFareInfo(input.tripId, input.segmentToken, input.fareToken, currency.code)) {
            is ApiResult.Error -> UseCaseResult.Failure(errorMapper.map(result.errors))
            is ApiResult.Exception -> UseCaseResult.Failure(ErrorModel.Connectivity)
            is ApiResult.Success -> UseCaseResult.Success(
                GetFareInfoUseCaseOutput(
                    fareModelMapper.map(
                        result.value
                    )
                )
            )
        }

}
