// Stand-in for the Stripe Android SDK's exceptions (billing).
package com.stripe.android.exception

class APIException(message: String? = null) : StripeException(message)

class AuthenticationException(message: String? = null) : StripeException(message)

class InvalidRequestException(message: String? = null) : StripeException(message)
