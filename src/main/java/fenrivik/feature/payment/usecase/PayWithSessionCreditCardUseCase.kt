/*
 * Pays with a card held in the session. Unless the input is marked as already authorized, it
 * fetches an API token, turns the card details into a payment token, and authorizes against the
 * session's order. It then stores the tokenized card in the session state and either reports that
 * more authorization is needed or confirms the payment. Any step's Failure ends the flow and is
 * returned unchanged.
 */
package fenrivik.feature.payment.usecase

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.model.PaymentMethodModel
import fenrivik.repository.state.SessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayWithSessionCreditCardUseCase(
    private val authorizePayment: UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>,
    private val retrieveApiTokens: UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>,
    private val retrievePaymentToken: UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>,
    private val confirmPayment: UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>,
    private val sessionState: SessionState
) : UseCase<PayWithSessionCreditCardUseCaseInput, PayWithSessionCreditCardUseCaseOutput> {

    override suspend fun execute(
        input: PayWithSessionCreditCardUseCaseInput
    ): UseCaseResult<PayWithSessionCreditCardUseCaseOutput> = withContext(Dispatchers.Default) {

        // An already authorized input skips the tokens and authorization and confirms the input's
        // card as given, without touching the session.
        if (input.isAuthorized) {
            return@withContext confirmPayment(input.model)
        }

        // The API token is used to tokenize the card and is also handed back to the caller when
        // further action is required.
        val apiToken = retrieveApiTokens.execute(
            RetrievePaymentApiTokensUseCaseInput.Stripe
        ).let {
            when (it) {
                is UseCaseResult.Success -> it.value.token
                is UseCaseResult.Failure -> return@withContext UseCaseResult.Failure(it.error)
            }
        }

        val paymentToken = retrievePaymentToken(apiToken, input.model).let {
            when (it) {
                is UseCaseResult.Success -> it.value.paymentToken
                is UseCaseResult.Failure -> return@withContext UseCaseResult.Failure(it.error)
            }
        }
        // Reading orderId throws IllegalArgumentException when the session has no order state or
        // order id, and that happens only after both tokens have been fetched.
        val authPaymentInput = AuthPaymentUseCaseInput(
            paymentMethodIdentifier = input.model.getIdentifier(),
            paymentToken = paymentToken,
            orderId = orderId
        )

        val authPaymentOutput = authorizePayment.execute(authPaymentInput)
        val authPaymentModel = when (authPaymentOutput) {
            is UseCaseResult.Success -> authPaymentOutput.value.result
            is UseCaseResult.Failure -> {
                return@withContext UseCaseResult.Failure(authPaymentOutput.error)
            }
        }

        // Remember the authorized card in the session before any further action
        val creditCard = input.model.copy(token = authPaymentModel.paymentToken).also {
            sessionState.paymentMethod = it
        }

        // The card is already stored in the session at this point. Confirmation is not attempted,
        // and the caller gets the API token and the auth result instead.
        if (authPaymentModel.isActionRequired) {
            return@withContext UseCaseResult.Success(
                PayWithSessionCreditCardUseCaseOutput.AuthorizationRequired(
                    apiToken = apiToken,
                    model = authPaymentModel
                )
            )
        }

        // Confirms the copy that carries the token returned by authorization, not the input card.
        confirmPayment(creditCard)
    }

    /**
     * Any Success from confirmation becomes the Success object, dropping its value, while errors
     * pass through unchanged.
     */
    suspend fun confirmPayment(model: PaymentMethodModel): UseCaseResult<PayWithSessionCreditCardUseCaseOutput> =
        confirmPayment.execute(
            ConfirmPaymentUseCaseInput(model)
        ).let {
            when (it) {
                is UseCaseResult.Success -> UseCaseResult.Success(PayWithSessionCreditCardUseCaseOutput.Success)
                is UseCaseResult.Failure -> UseCaseResult.Failure(it.error)
            }
        }

    /**
     * Puts the card's number, expiry month and year, and cvc into the token request, together with
     * the API token.
     */
    suspend fun retrievePaymentToken(
        token: String,
        card: PaymentMethodModel.SessionCreditCard
    ): UseCaseResult<RetrieveStripePaymentTokenOutput> =
        retrievePaymentToken.execute(
            RetrieveStripePaymentTokenInput(
                number = card.number,
                expMonth = card.expirationMonth,
                expYear = card.expirationYear,
                cvc = card.cvc,
                token = token
            )
        )

    val orderId get() = requireNotNull(sessionState.orderState?.orderId)
}
