// Stand-in for the Stripe Android SDK's models (billing): cards, payment methods and intents.
package com.stripe.android.model

import org.json.JSONObject

enum class CardBrand(val lengths: Set<Int>) {
    AmericanExpress(setOf(15)), Discover(setOf(16)), JCB(setOf(16)), DinersClub(setOf(14, 16)),
    Visa(setOf(13, 16, 19)), MasterCard(setOf(16)), UnionPay(setOf(16, 17, 18, 19)), Unknown(setOf())
}

class Card(val number: String, val expMonth: Int, val expYear: Int, val cvc: String?) {
    val last4: String get() = number.takeLast(4)
    val expiryMonth: Int get() = expMonth
    val expiryYear: Int get() = expYear

    fun toPaymentMethodParamsCard() = this

    class Builder(private val number: String, private val expMonth: Int, private val expYear: Int, private val cvc: String?) {
        fun build() = Card(number.replace(" ", ""), expMonth, expYear, cvc)
    }
}

class PaymentMethodCreateParams private constructor(val card: Card?, val googlePay: JSONObject?) {
    companion object {
        /**
         * The billing details argument is dropped here, unlike the Stripe SDK, whose create keeps
         * them in the params it returns.
         */
        @JvmStatic fun create(card: Card, billingDetails: Any?) = PaymentMethodCreateParams(card, null)
        @JvmStatic fun createFromGooglePay(googlePayPaymentData: JSONObject) = PaymentMethodCreateParams(null, googlePayPaymentData)
    }
}

class PaymentMethod(val id: String?, val card: Card?, val customerId: String?)

interface StripeIntent {
    val status: Status?

    enum class Status { RequiresPaymentMethod, RequiresConfirmation, RequiresAction, Processing, RequiresCapture, Canceled, Succeeded }
}

class PaymentIntent(val clientSecret: String, override val status: StripeIntent.Status?) : StripeIntent
