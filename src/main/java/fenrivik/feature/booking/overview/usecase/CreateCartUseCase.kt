/*
 * Creates a cart on the server for the outbound and optional inbound trips, priced in the
 * configured currency code, and maps each API outcome into a use-case success or failure.
 */
package fenrivik.feature.booking.overview.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.cart.CartParamsDto
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.CurrencyModel
import fenrivik.model.ErrorModel
import fenrivik.model.mapper.CartModelMapper
import fenrivik.model.mapper.ErrorModelMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateCartUseCase(
    private val api: ApiClient,
    private val cartMapper: CartModelMapper,
    private val errorMapper: ErrorModelMapper,
    private val currency: CurrencyModel
) : UseCase<CreateCartUseCaseInput, CreateCartUseCaseOutput> {

    override suspend fun execute(
        input: CreateCartUseCaseInput
    ): UseCaseResult<CreateCartUseCaseOutput> = withContext(Dispatchers.Default) {
        // Null ids are dropped: an outbound trip with id "A" and no inbound trip sends just ["A"].
        val tripIds = listOfNotNull(input.outboundTrip.tripId, input.inboundTrip?.tripId)
        val params = CartParamsDto(tripIds, input.serviceFeeVariant)
        val result = api.createCart(currency.code, params)
        when (result) {
            is ApiResult.Success -> {
                UseCaseResult.Success(
                    value = CreateCartUseCaseOutput(
                        cart = cartMapper.map(dto = result.value)
                    )
                )
            }
            is ApiResult.Exception -> {
                // The exception case maps to a fixed connectivity error, keeping none of its
                // details.
                UseCaseResult.Failure(error = ErrorModel.Connectivity)
            }
            is ApiResult.Error -> {
                // API error responses keep their error list, which the mapper turns into a single
                // error model.
                UseCaseResult.Failure(error = errorMapper.map(errors = result.errors))
            }
        }
    }
}
