/*
 * Card details that AddCreditCardUseCase passes on to get a Stripe payment token.
 */
package fenrivik.feature.payment.usecase

data class AddCreditCardUseCaseInput (
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String,
    private val addToAccount: Boolean,
    private val addToSession: Boolean
)
