/*
 * Runs a Google Pay payment on Dispatchers.Default. A model marked as authorized goes straight to
 * confirmation. Otherwise the payment is authorized against the session's current order, the
 * session's payment method is set to a copy of the model holding the token that authorization
 * returned, and a Stripe API token is fetched. If authorization reports a required action, the
 * caller gets AuthorizationRequired with that API token; otherwise the copied model is confirmed.
 * A failure at any step returns that step's error, and no later step runs.
 */
package fenrivik.feature.payment.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.payment.usecase.PayWithGooglePayUseCaseOutput.AuthorizationRequired
import fenrivik.feature.payment.usecase.PayWithGooglePayUseCaseOutput.Success
import fenrivik.model.PaymentMethodModel
import fenrivik.repository.state.SessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayWithGooglePayUseCase(
    private val authorizePayment: UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>,
    private val confirmPayment: UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>,
    private val retrieveApiTokens: UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>,

    private val sessionState: SessionState
) : UseCase<PayWithGooglePayUseCaseInput, PayWithGooglePayUseCaseOutput> {

    /**
     * Throws IllegalArgumentException when the session has no order state or its orderId is null;
     * it is only read when authorization is needed.
     */
    val orderId: String
        get() = requireNotNull(sessionState.orderState?.orderId)

    override suspend fun execute(
        input: PayWithGooglePayUseCaseInput
    ): UseCaseResult<PayWithGooglePayUseCaseOutput> = withContext(Dispatchers.Default) {
        return@withContext when (input.isAuthorized) {
            true -> confirmPayment(input.model)
            false -> {
                val authResult = authorizePayment.execute(
                    AuthPaymentUseCaseInput(
                        paymentMethodIdentifier = input.model.getIdentifier(),
                        paymentToken = input.model.token,
                        orderId = orderId,
                    )
                )

                when (authResult) {
                    is UseCaseResult.Success -> {
                        val authOutput = authResult.value.result
                        // Confirmation uses the token from authorization, not the original Google
                        // Pay token in input.model.token.
                        val confirmPaymentInput = input.model.copy(
                            token = authOutput.paymentToken
                        )

                        // This is set before the API token is fetched, so the session keeps the
                        // new payment method even if that fetch fails or an action is required.
                        sessionState.paymentMethod = confirmPaymentInput

                        val tokenResult = retrieveApiTokens.execute(
                            RetrievePaymentApiTokensUseCaseInput.Stripe
                        )

                        when (tokenResult) {
                            is UseCaseResult.Success -> {
                                val apiToken = tokenResult.value.token

                                // On the true branch nothing is confirmed here; the caller gets
                                // the API token and the authorization result, and must finish the
                                // payment itself.
                                when (authOutput.isActionRequired) {
                                    true -> {
                                        UseCaseResult.Success(
                                            AuthorizationRequired(
                                                apiToken = apiToken,
                                                model = authOutput
                                            )
                                        )
                                    }

                                    false -> {
                                        confirmPayment(confirmPaymentInput)
                                    }
                                }
                            }
                            is UseCaseResult.Failure -> {
                                UseCaseResult.Failure(tokenResult.error)
                            }
                        }
                    }
                    is UseCaseResult.Failure -> {
                        UseCaseResult.Failure(authResult.error)
                    }
                }
            }
        }
    }

    /**
     * Success from the confirm use case becomes the Success object; a failure returns its error
     * unchanged.
     */
    suspend fun confirmPayment(
        model: PaymentMethodModel
    ): UseCaseResult<PayWithGooglePayUseCaseOutput> {
        return when (val confirmResult = confirmPayment.execute(ConfirmPaymentUseCaseInput(model))) {
            is UseCaseResult.Success -> {
                UseCaseResult.Success(Success)
            }
            is UseCaseResult.Failure -> {
                UseCaseResult.Failure(confirmResult.error)
            }
        }
    }
}
