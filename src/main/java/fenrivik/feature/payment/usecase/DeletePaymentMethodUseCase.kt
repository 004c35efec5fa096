/*
 * Deletes a saved payment method by its token through the API on the Default dispatcher and
 * reduces the response to success or failure. An API error is logged with its endpoint and always
 * reported as a general error, while an exception becomes a connectivity error. Success carries
 * only the marker output object.
 */
package fenrivik.feature.payment.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.extension.log.logApiError
import fenrivik.model.ErrorModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeletePaymentMethodUseCase(
    val api: ApiClient
) : UseCase<DeletePaymentMethodUseCaseInput, DeletePaymentMethodUseCaseOutput> {
    override suspend fun execute(
        input: DeletePaymentMethodUseCaseInput
    ): UseCaseResult<DeletePaymentMethodUseCaseOutput> =
        withContext(Dispatchers.Default) {
            when (val result = api.deletePaymentMethod(input.token)) {
                is ApiResult.Success -> UseCaseResult.Success(DeletePaymentMethodUseCaseOutput)
                is ApiResult.Error -> {
                    logApiError("DELETE payment_methods/v1/{payment_method_id}", result)
                    UseCaseResult.Failure(ErrorModel.General)
                }
                is ApiResult.Exception -> UseCaseResult.Failure(ErrorModel.Connectivity)
            }
        }
}
