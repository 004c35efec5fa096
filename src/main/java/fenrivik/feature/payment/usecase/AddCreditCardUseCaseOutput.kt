/*
 * Result of adding a card: the token of the created payment method.
 */
package fenrivik.feature.payment.usecase

class AddCreditCardUseCaseOutput (
    val token: String
)
