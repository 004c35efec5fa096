// Stand-in for the Stripe Android SDK's StripeException (billing; the SDK is not used here).
package com.stripe.android.exception

abstract class StripeException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
