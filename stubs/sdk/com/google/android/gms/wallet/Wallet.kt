// Stand-in for Google Pay (Play services Wallet, billing): the payments client and its requests and results.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.util.Calendar
import java.util.concurrent.CancellationException

object Wallet {
    @JvmStatic fun getPaymentsClient(context: Context, options: WalletOptions) = PaymentsClient(options.environment)

    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION
            fun setEnvironment(environment: Int) = apply { this.environment = environment }
            fun build() = WalletOptions(environment)
        }
    }
}

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}

/**
 * Can pay with a card, but the sheet is closed without payment data (as a cancel) unless a test
 * sets [paid]; then it hands over the test identity's Visa card.
 */
class PaymentsClient internal constructor(private val environment: Int) {

    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> =
        Tasks.forResult(request.json.optJSONArray("allowedPaymentMethods")?.length() ?: 0 > 0)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        if (!paid) return Tasks.forException(CancellationException("closed without payment"))
        val year = Calendar.getInstance().get(Calendar.YEAR) + 3
        return Tasks.forResult(PaymentData(JSONObject().put("apiVersion", 2).put("paymentMethodData", JSONObject().put("type", "CARD")
            .put("description", "Visa 4242").put("info", JSONObject().put("cardNetwork", "VISA").put("cardDetails", "4242").put("expMonth", 12).put("expYear", year))
            .put("tokenizationData", JSONObject().put("type", "PAYMENT_GATEWAY").put("token", "tok_visa_" + System.nanoTime())))))
    }

    companion object {
        /** Set by tests alone: the sheet hands over a card. */
        @JvmField @Volatile var paid = false
    }
}

class IsReadyToPayRequest private constructor(val json: JSONObject) {
    companion object {
        @JvmStatic fun fromJson(json: String) = IsReadyToPayRequest(JSONObject(json))
    }
}

class PaymentDataRequest private constructor(val json: JSONObject) {
    companion object {
        @JvmStatic fun fromJson(json: String): PaymentDataRequest? = PaymentDataRequest(JSONObject(json))
    }
}

class PaymentData internal constructor(private val json: JSONObject) {
    fun toJson(): String = json.toString()

    companion object {
        private const val EXTRA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic fun getFromIntent(data: Intent): PaymentData? = data.getStringExtra(EXTRA)?.let { PaymentData(JSONObject(it)) }

        internal fun toIntent(data: PaymentData) = Intent().putExtra(EXTRA, data.toJson())
    }
}

object AutoResolveHelper {
    /** Hands the task's outcome to the activity's onActivityResult: RESULT_OK with the data, or RESULT_CANCELED. */
    @JvmStatic fun resolveTask(task: Task<PaymentData>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { t ->
            val ok = t.isSuccessful && t.result != null
            Handler(Looper.getMainLooper()).post {
                Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                    .apply { isAccessible = true }
                    .invoke(activity, requestCode, if (ok) Activity.RESULT_OK else Activity.RESULT_CANCELED, if (ok) PaymentData.toIntent(t.result!!) else null)
            }
        }
    }
}
