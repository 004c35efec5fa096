/*
 * Adds a card as a payment method in three steps on Dispatchers.Default: fetch the Stripe api
 * token, exchange the card details for a payment token, then register that token with the backend
 * through createPaymentMethod. A failure in either of the first two steps returns that step's
 * error at once, skipping the rest. For the backend call, an exception becomes Connectivity, and
 * an error response is logged and becomes General. On success it returns the token of the created
 * payment method.
 */
package fenrivik.feature.payment.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.paymentmethods.create.CreatePaymentMethodParamsDto
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.extension.log.logApiError
import fenrivik.model.ErrorModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddCreditCardUseCase(
    private val api: ApiClient,
    private val retrievePaymentApiTokens: UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>,
    private val retrieveStripeToken: UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>
) : UseCase<AddCreditCardUseCaseInput, AddCreditCardUseCaseOutput> {

    override suspend fun execute(input: AddCreditCardUseCaseInput) =
        withContext(Dispatchers.Default) {
            val paymentTokensResult =
                retrievePaymentApiTokens.execute(RetrievePaymentApiTokensUseCaseInput.Stripe)
            // return@withContext ends the whole block with this failure, so no card data is sent
            // to Stripe without a token.
            val stripeToken = when (paymentTokensResult) {
                is UseCaseResult.Success -> paymentTokensResult.value.token
                is UseCaseResult.Failure -> return@withContext UseCaseResult.Failure(paymentTokensResult.error)
            }

            // Card fields are passed through unchanged, together with the token fetched in the
            // first step.
            val parameters = RetrieveStripePaymentTokenInput(
                number = input.number,
                expMonth = input.expMonth,
                expYear = input.expYear,
                cvc = input.cvc,
                token = stripeToken
            )
            val stripeTokenResult = retrieveStripeToken.execute(parameters)
            val paymentToken = when (stripeTokenResult) {
                is UseCaseResult.Success -> stripeTokenResult.value.paymentToken
                is UseCaseResult.Failure -> return@withContext UseCaseResult.Failure(stripeTokenResult.error)
            }

            val createPaymentMethodResult = api.createPaymentMethod(
                CreatePaymentMethodParamsDto(
                    token = paymentToken,
                    type = CreatePaymentMethodParamsDto.Type.CARD,
                    gateway = CreatePaymentMethodParamsDto.Gateway.STRIPE
                )
            )

            // This when is the last expression, so its result is the value of withContext and of
            // execute.
            when (createPaymentMethodResult) {
                is ApiResult.Exception -> UseCaseResult.Failure(ErrorModel.Connectivity)
                is ApiResult.Error -> {
                    logApiError("POST payment_methods/v1", createPaymentMethodResult)
                    UseCaseResult.Failure(ErrorModel.General)
                }
                is ApiResult.Success -> {
                    // !! throws a NullPointerException if the response has no token, and nothing
                    // here catches it, so it reaches the caller.
                    UseCaseResult.Success(AddCreditCardUseCaseOutput(createPaymentMethodResult.value.token!!))
                }
            }
        }
}
