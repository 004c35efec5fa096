/*
 * Sealed set of screen states for the add-card form: loading, initial setup, validated form
 * contents, or a generic error.
 */
package fenrivik.feature.payment.creditcard.presentation

import fenrivik.model.PaymentMethodModel

sealed class AddCreditCardUiModel {
    object Loading : AddCreditCardUiModel()

    data class FormInit(
        val isLoggedIn: Boolean
    ) : AddCreditCardUiModel()

    /**
     * Pairs each raw field with its own validity flag, plus the detected brand and an overall
     * allValid flag.
     */
    data class FormData(
        val cardNumber: String,
        val cardNumberValid: Boolean,
        val cardNumberBrand: PaymentMethodModel.Brand,
        val cvc: String,
        val cvcValid: Boolean,
        val expiration: String,
        val expirationValid: Boolean,
        val allValid: Boolean
    ) : AddCreditCardUiModel()

    object UnknownError : AddCreditCardUiModel()
}
