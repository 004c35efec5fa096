/*
 * Selects which provider's token the retrieval use case returns.
 */
package fenrivik.feature.payment.usecase

sealed class RetrievePaymentApiTokensUseCaseInput {
    object Stripe : RetrievePaymentApiTokensUseCaseInput()
    object Braintree : RetrievePaymentApiTokensUseCaseInput()
}
