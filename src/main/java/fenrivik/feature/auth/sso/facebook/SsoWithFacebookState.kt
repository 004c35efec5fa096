/*
 * Progress, outcome and failure reasons of one Facebook SSO attempt; the defaults describe an idle
 * state.
 */
package fenrivik.feature.auth.sso.facebook

import fenrivik.feature.auth.sso.facebook.interact.ExecuteSsoWithFacebookFailedReason

data class SsoWithFacebookState(
        val ssoInFlight: Boolean = false,
        val ssoSuccess: Boolean = false,
        val ssoFailureReasons: List<ExecuteSsoWithFacebookFailedReason> = listOf()
)
