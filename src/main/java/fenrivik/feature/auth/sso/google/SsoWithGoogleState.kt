/*
 * Google SSO status that the reducer updates; defaults mean no request in flight, succeeded or
 * failed.
 */
package fenrivik.feature.auth.sso.google

import fenrivik.feature.auth.sso.google.interact.ExecuteSsoWithGoogleFailedReason

data class SsoWithGoogleState(
        val ssoInFlight: Boolean = false,
        val ssoSuccess: Boolean = false,
        val ssoFailureReasons: List<ExecuteSsoWithGoogleFailedReason> = emptyList()
)
