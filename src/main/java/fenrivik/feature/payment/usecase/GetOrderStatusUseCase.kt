/*
 * Polls the order-status API until the order leaves a processing state, and maps the outcome to a
 * use-case result. execute resets the shared attempt counter and starts loadOrderStatus on the
 * Default dispatcher. loadOrderStatus fetches once, and handleOrderResult either finishes or waits
 * and calls loadOrderStatus again, so the two recurse until a final status or the attempt limit.
 */
package fenrivik.feature.payment.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.order.OrderStatusResponseDto
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.payment.usecase.mapper.toModel
import fenrivik.model.ErrorModel
import fenrivik.model.OrderStatusModel
import fenrivik.model.mapper.ErrorModelMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GetOrderStatusUseCase(
    private val api: ApiClient,
    private val errorMapper: ErrorModelMapper
) : UseCase<GetOrderStatusUseCaseInput, GetOrderStatusUseCaseOutput> {

    /**
     * Counter shared by calls on this instance, which execute resets before each polling run.
     */
    private var attempts = 0

    override suspend fun execute(input : GetOrderStatusUseCaseInput): UseCaseResult<GetOrderStatusUseCaseOutput> = withContext(Dispatchers.Default) {
        attempts = 0
        loadOrderStatus(input.orderId)
    }

    suspend fun loadOrderStatus(orderId : String) : UseCaseResult<GetOrderStatusUseCaseOutput> {
        // Post-increment: with MAX_ATTEMPTS 5, calls 0 to 4 fetch and the sixth entry fails, so
        // there are at most five requests.
        if(attempts++ >= MAX_ATTEMPTS) {
            return UseCaseResult.Failure(ErrorModel.General)
        }

        return when(val result = api.retrieveOrderStatus(orderId)) {
            is ApiResult.Success -> this.handleOrderResult(result.value)
            is ApiResult.Error -> UseCaseResult.Failure(errorMapper.map(result.errors))
            is ApiResult.Exception -> UseCaseResult.Failure(ErrorModel.Connectivity)
        }
    }

    suspend fun handleOrderResult(response : OrderStatusResponseDto) : UseCaseResult<GetOrderStatusUseCaseOutput> {
        // The next poll uses the id from the response rather than the input, and `!!` throws if
        // that id is null.
        val orderId = response.id!!
        return when(val responseModel = response.toModel(errorMapper)) {
            is OrderStatusModel.New, is OrderStatusModel.Paid, is OrderStatusModel.OrderError -> UseCaseResult.Success(GetOrderStatusUseCaseOutput(responseModel as OrderStatusModel.Exposable))
            is OrderStatusModel.UnexpectedError -> UseCaseResult.Failure(ErrorModel.General)
            is OrderStatusModel.Locked, is OrderStatusModel.Authorized -> {
                // Order is still being processed: wait, then poll its status again
                delay(POLL_INTERVAL)
                this.loadOrderStatus(orderId)
            }
        }
    }

    companion object {
        private const val MAX_ATTEMPTS = 5
        /**
         * Milliseconds, as passed to delay between polls.
         */
        private const val POLL_INTERVAL = 2000L
    }
}
