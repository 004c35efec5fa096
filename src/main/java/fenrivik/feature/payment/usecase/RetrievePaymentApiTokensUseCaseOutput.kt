/*
 * Holds the single API token chosen for the requested provider.
 */
package fenrivik.feature.payment.usecase

data class RetrievePaymentApiTokensUseCaseOutput(val token: String)
