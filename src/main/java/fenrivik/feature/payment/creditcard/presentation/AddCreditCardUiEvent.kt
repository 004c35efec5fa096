/*
 * Sealed set of user actions from the add-card form: cancelling, editing the raw card fields, or
 * finishing.
 */
package fenrivik.feature.payment.creditcard.presentation

sealed class AddCreditCardUiEvent {
    object Cancel : AddCreditCardUiEvent()

    data class Update(
        val number: String,
        val expiration: String,
        val cvc: String
    ) : AddCreditCardUiEvent()

    /**
     * Carries the same three raw fields as Update plus two independent save flags.
     */
    data class Done(
        val number: String,
        val expiration: String,
        val cvc: String,
        val addToAccount: Boolean,
        val addToSession: Boolean
    ) : AddCreditCardUiEvent()
}
