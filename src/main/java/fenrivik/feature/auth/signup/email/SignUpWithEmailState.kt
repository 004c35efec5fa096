/*
 * Immutable screen state for email sign-up: sign-up progress and outcome, per-field validation
 * progress and reasons, and early-warning flags. SignUpWithEmailStateReducer produces each new
 * instance by copying.
 */
package fenrivik.feature.auth.signup.email

import fenrivik.feature.auth.emails.interact.SelectEmailFailedReason
import fenrivik.feature.auth.password.interact.SelectPasswordFailedReason
import fenrivik.feature.auth.signup.email.interact.ExecuteSignUpWithEmailFailedReason

/**
 * Defaults describe an untouched form: nothing in flight, no reasons, not successful. In the
 * reducer, signUpInFlightEvents is only ever incremented.
 */
data class SignUpWithEmailState(
    // SignUp-level
    val signUpInFlight: Boolean = false,
    val signUpInFlightEvents: Int = 0,
    val signUpSuccess: Boolean = false,
    val signUpFailureReasons: List<ExecuteSignUpWithEmailFailedReason> = emptyList(),
    // Email
    val emailValidationInFlight: Boolean = false,
    val emailInvalidReasons: List<SelectEmailFailedReason> = emptyList(),
    // Password
    val passwordValidationInFlight: Boolean = false,
    val passwordInvalidReasons: List<SelectPasswordFailedReason> = emptyList(),
    // Pre-invalid: early warning
    val emailInvalid: Boolean = false,
    val passwordInvalid: Boolean = false
)
