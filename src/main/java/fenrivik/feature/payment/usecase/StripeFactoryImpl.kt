/*
 * Keeps one Stripe instance per last-used API key and builds a new one whenever the key changes.
 */
package fenrivik.feature.payment.usecase

import android.content.Context
import com.stripe.android.Stripe

class StripeFactoryImpl(
    private val appContext: Context
) : StripeFactory {

    /**
     * stripeInternal is the client built for apiTokenInternal. Calls with keys "a", "a", "b", "a"
     * create three instances.
     */
    private var stripeInternal: Stripe? = null
    private var apiTokenInternal: String? = null

    // Reuses the cached instance while the token stays the same
    override fun getStripe(apiToken: String): Stripe {
        stripeInternal?.takeIf { apiTokenInternal == apiToken }?.let { return it }
        apiTokenInternal = apiToken
        return Stripe(appContext, apiToken).also {
            stripeInternal = it
        }
    }
}
