/*
 * Immutable snapshot of an email login: in-flight flags, a count of login events, success, and
 * failure and validation reason lists for the email and password. Every field defaults to an idle
 * or empty value.
 */
package fenrivik.feature.auth.login.email

import fenrivik.feature.auth.emails.interact.SelectEmailFailedReason
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailFailedReason
import fenrivik.feature.auth.password.interact.SelectPasswordFailedReason

data class LoginWithEmailState(
    val loginInFlight: Boolean = false,
    val loginInFlightEvents: Int = 0,
    val loginSuccess: Boolean = false,
    val loginFailureReasons: List<ExecuteLoginWithEmailFailedReason> = listOf(),
    val emailValidationInFlight: Boolean = false,
    val emailInvalidReasons: List<SelectEmailFailedReason> = listOf(),
    val passwordValidationInFlight: Boolean = false,
    val passwordInvalidReasons: List<SelectPasswordFailedReason> = listOf(),
    val emailInvalid: Boolean = false,
    val passwordInvalid: Boolean = false
)
