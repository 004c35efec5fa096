/*
 * Fetches a cart through the API client on the IO dispatcher and folds the three API result kinds
 * into a use-case result. A success is mapped to a cart model, API errors go through the error
 * mapper, and any exception becomes a connectivity failure.
 */
package fenrivik.feature.deeplinkprocessor.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.ErrorModel
import fenrivik.model.mapper.CartModelMapper
import fenrivik.model.mapper.ErrorModelMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetrieveCartUseCase(
    private val api: ApiClient,
    private val cartMapper: CartModelMapper,
    private val errorMapper: ErrorModelMapper
) : UseCase<RetrieveCartInput, RetrieveCartOutput> {

    override suspend fun execute(input: RetrieveCartInput): UseCaseResult<RetrieveCartOutput> =
        withContext(Dispatchers.IO) {

            // Only the currency's code is sent to the API, not the whole currency model.
            when (val result = api.retrieveCart(input.cardId, input.currency.code)) {
                is ApiResult.Success -> UseCaseResult.Success(RetrieveCartOutput(cartMapper.map(result.value)))
                is ApiResult.Error -> UseCaseResult.Failure(errorMapper.map(result.errors))
                is ApiResult.Exception -> UseCaseResult.Failure(ErrorModel.Connectivity)
            }
        }
}
