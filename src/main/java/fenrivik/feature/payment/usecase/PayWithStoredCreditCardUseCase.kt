/*
 * Pays with a stored credit card in up to three steps: authorize with the provider, fetch a Stripe
 * API token, then confirm. A card already marked as authorized goes straight to confirmation.
 * Authorization returns a new payment token, which is copied onto the card and saved into the
 * shared session state before the token fetch can fail. When the provider reports that user action
 * is required, the flow returns the Stripe token and the authorization result instead of
 * confirming. Otherwise it confirms the updated card at once.
 */
package fenrivik.feature.payment.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.PaymentMethodModel
import fenrivik.repository.state.SessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayWithStoredCreditCardUseCase(
    private val authorizePayment: UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>,
    private val confirmPayment: UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>,
    private val retrieveApiTokens: UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>,
    private val sessionState: SessionState
) : UseCase<PayWithStoredCreditCardUseCaseInput, PayWithStoredCreditCardUseCaseOutput> {

    /**
     * Read on every access, so it throws IllegalArgumentException when the session has no order
     * state or its orderId is null.
     */
    val orderId: String get() = requireNotNull(sessionState.orderState?.orderId)

    override suspend fun execute(
        input: PayWithStoredCreditCardUseCaseInput
    ): UseCaseResult<PayWithStoredCreditCardUseCaseOutput> = withContext(Dispatchers.Default) {
        // Check if the credit card is already authorized.
        if (input.isAuthorized) {
            // This resolves to the member function below, not the injected use case, so the result
            // is mapped to this flow's output.
            return@withContext confirmPayment(input.model)
        }

        // Attempt to authorize payment: if payment requires an authorization, user action may be required.
        val authPaymentInput = AuthPaymentUseCaseInput(
            paymentMethodIdentifier = input.model.getIdentifier(),
            paymentToken = input.model.token,
            orderId = orderId,
            customerId = input.model.customerId
        )

        val authPaymentOutput = when (val output = authorizePayment.execute(authPaymentInput)) {
            is UseCaseResult.Success -> output.value
            is UseCaseResult.Failure -> return@withContext output.error.asFailureResult()
        }

        val paymentMethod = input.model.copy(token = authPaymentOutput.result.paymentToken)
        sessionState.paymentMethod = paymentMethod

        // The token is fetched before the action check, so a token failure ends the flow even when
        // no user action would follow.
        val apiTokens = when (val output = retrieveApiTokens.execute(RetrievePaymentApiTokensUseCaseInput.Stripe)) {
            is UseCaseResult.Success -> output.value
            is UseCaseResult.Failure -> return@withContext output.error.asFailureResult()
        }

        if (authPaymentOutput.result.isActionRequired) {
            PayWithStoredCreditCardUseCaseOutput.AuthorizationRequired(apiToken = apiTokens.token, model = authPaymentOutput.result)
                .asSuccessResult()
        } else {
            confirmPayment(paymentMethod)
        }
    }

    suspend fun confirmPayment(
        model: PaymentMethodModel
    ): UseCaseResult<PayWithStoredCreditCardUseCaseOutput> {
        return when (val output = confirmPayment.execute(ConfirmPaymentUseCaseInput(model))) {
            is UseCaseResult.Success -> PayWithStoredCreditCardUseCaseOutput.Success.asSuccessResult()
            is UseCaseResult.Failure -> output.error.asFailureResult()
        }
    }
}
