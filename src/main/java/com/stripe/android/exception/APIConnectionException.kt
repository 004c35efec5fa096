/*
 * Wraps a failed network IOException in a Stripe exception whose message names the service, plus a
 * provider type when one is given, and the original error text, and keeps the IOException as the
 * cause.
 */
package com.stripe.android.exception

import java.io.IOException

class APIConnectionException(
    message: String? = null,
    cause: Throwable? = null
) : StripeException(
    message = message,
    cause = cause
) {

    companion object {
        internal fun create(
            e: IOException,
            providerType: String? = null
        ): APIConnectionException {
            // Builds the service label: with providerType "Foo" it becomes "Stripe (Foo)", while a
            // null or blank provider leaves just "Stripe".
            val message = listOfNotNull(
                "Stripe",
                providerType
                    ?.takeIf {
                        it.isNotBlank()
                    }
                    ?.let {
                        "($providerType)"
                    }
            ).joinToString(" ")

            return APIConnectionException(
                message = "IOException during API request to $message: ${e.message}. Please check your internet connection and try again. If this problem persists, you should check Stripe's service status at https://twitter.com/stripestatus, or let us know at support@stripe.com.",
                cause = e
            )
        }
    }
}
