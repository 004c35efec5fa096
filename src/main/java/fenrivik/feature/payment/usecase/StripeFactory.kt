/*
 * Creates a Stripe client for a given API key, so callers need no Context.
 */
package fenrivik.feature.payment.usecase

import com.stripe.android.Stripe

interface StripeFactory {
    fun getStripe(apiToken: String): Stripe
}
