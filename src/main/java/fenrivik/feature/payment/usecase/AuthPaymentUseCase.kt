/*
 * Authorizes a payment. The input is copied into a request, sent through the API client on the
 * default dispatcher, and the reply is turned into a use-case result.
 */
package fenrivik.feature.payment.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.payment.PaymentAuthParamsDto
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.ErrorModel
import fenrivik.model.mapper.PaymentAuthModelMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthPaymentUseCase(
    val api: ApiClient,
    val mapper: PaymentAuthModelMapper
) : UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput> {

    override suspend fun execute(input: AuthPaymentUseCaseInput): UseCaseResult<AuthPaymentUseCaseOutput> {
        return withContext(Dispatchers.Default) {
            val dto = PaymentAuthParamsDto(
                input.paymentMethodIdentifier,
                input.paymentToken,
                input.orderId,
                input.customerId
            )

            val result = api.authorizePayment(dto)
            // Success is mapped into a domain model and wrapped in the output. An API error
            // becomes a general failure and a thrown request becomes a connectivity failure, so
            // callers never see the raw API result.
            return@withContext when (result) {
                is ApiResult.Success -> UseCaseResult.Success(AuthPaymentUseCaseOutput(mapper.map(result.value)))
                is ApiResult.Error -> UseCaseResult.Failure(ErrorModel.General)
                is ApiResult.Exception -> UseCaseResult.Failure(ErrorModel.Connectivity)
            }
        }
    }
}
