// Stand-in for the Stripe Android SDK (billing): the client, its configuration, card checks and the Google Pay JSON.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.stripe.android.exception.AuthenticationException
import com.stripe.android.exception.InvalidRequestException
import com.stripe.android.model.Card
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar

/**
 * Creates payment methods from the card typed (checked as Stripe would); a 3-D Secure step ends
 * unpaid (the intent still needs a payment method) unless a test sets [paid].
 */
class Stripe(private val context: Context, private val publishableKey: String) {

    /**
     * Builds the payment method locally with no network call. The real SDK sends these params to
     * Stripe's API, which runs the checks and issues the pm_ id.
     */
    fun createPaymentMethodSynchronous(params: PaymentMethodCreateParams): PaymentMethod? {
        if (!publishableKey.startsWith("pk_")) throw AuthenticationException("Invalid API Key provided: $publishableKey")
        params.googlePay?.let {
            val info = it.getJSONObject("paymentMethodData").getJSONObject("info")
            return PaymentMethod("pm_gpay_" + it.getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token"),
                Card(info.getString("cardDetails"), info.getInt("expMonth"), info.getInt("expYear"), null), null)
        }
        val card = params.card ?: return null
        if (!CardUtils.isValidCardNumber(card.number)) throw InvalidRequestException("Your card number is incorrect.")
        if (card.expMonth !in 1..12) throw InvalidRequestException("Your card's expiration month is invalid.")
        val now = Calendar.getInstance()
        val year = if (card.expYear < 100) card.expYear + 2000 else card.expYear
        if (year * 12 + card.expMonth < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1)
            throw InvalidRequestException("Your card's expiration year is invalid.")
        if (card.cvc == null || !card.cvc.matches(Regex("\\d{3,4}"))) throw InvalidRequestException("Your card's security code is invalid.")
        return PaymentMethod("pm_${card.number}_${card.expMonth}_${year}_${System.nanoTime()}", card, null)
    }

    /** Starts the authentication of the payment; its result comes back to the activity's onActivityResult. */
    fun handleNextActionForPayment(activity: Activity, clientSecret: String) {
        // No authentication screen opens. The activity's onActivityResult is called directly on
        // the main thread with the client secret, where the SDK first shows the 3-D Secure
        // challenge.
        val data = Intent().putExtra(EXTRA_CLIENT_SECRET, clientSecret)
        Handler(Looper.getMainLooper()).post {
            Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }.invoke(activity, PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data)
        }
    }

    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        if (requestCode != PAYMENT_REQUEST_CODE || data?.getStringExtra(EXTRA_CLIENT_SECRET) == null) return false
        // The intent is built from the secret alone; its status is not fetched from the API.
        val status = if (paid) StripeIntent.Status.RequiresConfirmation else StripeIntent.Status.RequiresPaymentMethod
        callback.onSuccess(PaymentIntentResult(PaymentIntent(data.getStringExtra(EXTRA_CLIENT_SECRET)!!, status)))
        return true
    }

    companion object {
        /** Set by tests alone: makes the authentication of a payment succeed. */
        @JvmField @Volatile var paid = false
        const val PAYMENT_REQUEST_CODE = 50000
        private const val EXTRA_CLIENT_SECRET = "client_secret"
    }
}

interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}

class PaymentIntentResult(val intent: PaymentIntent)

class PaymentConfiguration private constructor(val publishableKey: String) {
    companion object {
        /**
         * Kept in memory only, so it is lost with the process; the SDK also keeps the key in
         * shared preferences.
         */
        private var instance: PaymentConfiguration? = null

        @JvmStatic fun init(context: Context, publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }

        @JvmStatic fun getInstance(context: Context): PaymentConfiguration =
            checkNotNull(instance) { "PaymentConfiguration was not initialized" }
    }
}

class PaymentAuthConfig private constructor() {
    class Builder {
        /**
         * These builders drop their settings and init does nothing, so the 3-D Secure timeout and
         * UI customization have no effect here.
         */
        fun set3ds2Config(config: Stripe3ds2Config) = this
        fun build() = PaymentAuthConfig()
    }

    class Stripe3ds2Config private constructor() {
        class Builder {
            fun setTimeout(minutes: Int) = this
            fun setUiCustomization(uiCustomization: Stripe3ds2UiCustomization) = this
            fun build() = Stripe3ds2Config()
        }
    }

    class Stripe3ds2UiCustomization private constructor() {
        class Builder {
            fun build() = Stripe3ds2UiCustomization()
        }
    }

    companion object {
        @JvmStatic fun init(config: PaymentAuthConfig) {}
    }
}

object CardUtils {
    /** The brand the number's first digits point to. */
    @JvmStatic fun getPossibleCardBrand(cardNumber: String?): CardBrand {
        val n = cardNumber?.replace(" ", "").orEmpty()
        return when {
            n.matches(Regex("3[47].*")) -> CardBrand.AmericanExpress
            n.matches(Regex("(6011|64[4-9]|65).*")) -> CardBrand.Discover
            n.matches(Regex("35.*")) -> CardBrand.JCB
            n.matches(Regex("3[0689].*")) -> CardBrand.DinersClub
            n.matches(Regex("4.*")) -> CardBrand.Visa
            n.matches(Regex("(5[1-5]|2[2-7]).*")) -> CardBrand.MasterCard
            n.matches(Regex("62.*")) -> CardBrand.UnionPay
            else -> CardBrand.Unknown
        }
    }

    /** A known brand, the brand's length and a valid Luhn check digit. */
    @JvmStatic fun isValidCardNumber(cardNumber: String?): Boolean {
        val n = cardNumber?.replace(" ", "").orEmpty()
        val brand = getPossibleCardBrand(n)
        if (!n.matches(Regex("\\d+")) || brand == CardBrand.Unknown || n.length !in brand.lengths) return false
        return n.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0
    }
}

class GooglePayConfig(context: Context) {
    val tokenizationSpecification: JSONObject = JSONObject().put("type", "PAYMENT_GATEWAY")
        .put("parameters", JSONObject().put("gateway", "stripe").put("stripe:publishableKey", PaymentConfiguration.getInstance(context).publishableKey))
}

class GooglePayJsonFactory(private val config: GooglePayConfig) {

    fun createIsReadyToPayRequest(): JSONObject = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
        .put("allowedPaymentMethods", JSONArray().put(cardMethod()))

    fun createPaymentDataRequest(transactionInfo: TransactionInfo): JSONObject = createIsReadyToPayRequest()
        .put("transactionInfo", JSONObject().put("currencyCode", transactionInfo.currencyCode)
            .put("totalPriceStatus", transactionInfo.totalPriceStatus.name.uppercase()).put("countryCode", transactionInfo.countryCode)
            .put("totalPrice", transactionInfo.totalPrice?.toString()).put("checkoutOption", transactionInfo.checkoutOption.name.uppercase()))

    private fun cardMethod() = JSONObject().put("type", "CARD").put("tokenizationSpecification", config.tokenizationSpecification)
        .put("parameters", JSONObject().put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
            .put("allowedCardNetworks", JSONArray().put("AMEX").put("MASTERCARD").put("VISA")))

    class TransactionInfo(
        val currencyCode: String,
        val totalPriceStatus: TotalPriceStatus,
        val countryCode: String?,
        val transactionId: String?,
        val totalPrice: Any?,
        val totalPriceLabel: String?,
        val checkoutOption: CheckoutOption
    ) {
        enum class TotalPriceStatus { NotCurrentlyKnown, Estimated, Final }
        enum class CheckoutOption { Default, CompleteImmediatePurchase }
    }
}
