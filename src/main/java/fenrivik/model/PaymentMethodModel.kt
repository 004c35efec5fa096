/*
 * Represents a payment method as a closed set of card, PayPal and Google Pay variants, split into
 * session and stored forms. Because the class is sealed, the when expressions in token() and
 * getIdentifier() cover every variant without an else branch, so a new subclass will not compile
 * until both handle it. Callers can then read a token and a grouping identifier without checking
 * which variant they hold.
 */
package fenrivik.model

import org.threeten.bp.OffsetDateTime

sealed class PaymentMethodModel {

    /**
     * The token defaults to null, so token() returns null for a card built without one.
     */
    data class SessionCreditCard(
            val brand: Brand,
            val number: String,
            val expirationYear: Int,
            val expirationMonth: Int,
            val cvc: String,
            val token: String? = null
    ) : PaymentMethodModel()

    data class StoredCreditCard(
            val brand: Brand,
            val customerId: String,
            val token: String,
            val lastFourDigits: String,
            val expirationMonth: Int,
            val expirationYear: Int,
            val isExpired: Boolean?,
            val isDefault: Boolean?
    ) : PaymentMethodModel()

    data class SessionPaypal(
            val brand: Brand = Brand.PAYPAL,
            val token: String,
            val username: String
    ) : PaymentMethodModel()

    /**
     * Every field is mutable, nullable and defaults to null, so token() can return null here as
     * well.
     */
    data class StoredPaypal(
            var brand: Brand? = null,
            var id: String? = null,
            var lastUsedAt: OffsetDateTime? = null,
            var createdAt: OffsetDateTime? = null,
            var token: String? = null,
            var username: String? = null
    ) : PaymentMethodModel()

    data class GooglePay(
            val brand: Brand = Brand.GOOGLE_PAY,
            val token: String,
            val lastFourDigits: String,
            val expirationMonth: Int,
            val expirationYear: Int,
            val customerId: String?
    ) : PaymentMethodModel()

    enum class Brand { AMERICAN_EXPRESS, DINERS, GOOGLE_PAY, MASTERCARD, PAYPAL, VISA, UNKNOWN }

    fun token(): String? = when (this) {
        is PaymentMethodModel.SessionCreditCard -> this.token
        is PaymentMethodModel.StoredCreditCard -> this.token
        is PaymentMethodModel.SessionPaypal -> this.token
        is PaymentMethodModel.StoredPaypal -> this.token
        is PaymentMethodModel.GooglePay -> this.token
    }

    /**
     * Both card variants and Google Pay share one identifier, and both PayPal variants share
     * another.
     */
    fun getIdentifier() = when (this) {
        is SessionCreditCard, is StoredCreditCard, is GooglePay -> "credit_card_intent"
        is SessionPaypal, is StoredPaypal -> "paypal"
    }
}
