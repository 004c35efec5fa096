// Stand-in for the Braintree drop-in UI (PayPal, billing).
package com.braintreepayments.api.dropin

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Opens the drop-in with the client token fetched from the API. It is closed without a payment
 * method (a cancel) unless a test sets [paid]; then it hands over a PayPal nonce.
 */
class DropInClient(private val activity: Activity, private val clientToken: String) {

    interface DropInListener {
        fun onDropInSuccess(nonce: String, description: String)
        fun onDropInFailure(error: Exception)
        fun onDropInCanceled()
    }

    fun launch(listener: DropInListener) {
        Handler(Looper.getMainLooper()).post {
            when {
                !clientToken.startsWith("sandbox_") && !clientToken.startsWith("production_") ->
                    listener.onDropInFailure(IllegalArgumentException("Client token is invalid"))
                paid -> listener.onDropInSuccess("fake-paypal-nonce-" + System.nanoTime(), "paypal-buyer@example.com")
                else -> listener.onDropInCanceled()
            }
        }
    }

    companion object {
        /** Set by tests alone: the buyer approves the payment in the drop-in. */
        @JvmField @Volatile var paid = false
    }
}
