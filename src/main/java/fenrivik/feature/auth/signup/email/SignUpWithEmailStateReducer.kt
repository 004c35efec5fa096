/*
 * Folds events into a new SignUpWithEmailState as an RxJava BiFunction. apply dispatches by event
 * type to one of three extension functions, each returning a copy with only the relevant fields
 * changed. The sign-up and field branches feed each other: a failed sign-up sets emailInvalid and
 * passwordInvalid from its reasons. A new email or password validation removes the matching
 * not-set reason from signUpFailureReasons.
 */
package fenrivik.feature.auth.signup.email

import fenrivik.feature.auth.emails.interact.SelectEmailEvent
import fenrivik.feature.auth.password.interact.SelectPasswordEvent
import fenrivik.feature.auth.signup.email.interact.ExecuteSignUpWithEmailEvent
import fenrivik.feature.auth.signup.email.interact.ExecuteSignUpWithEmailFailedReason
import io.reactivex.functions.BiFunction

class SignUpWithEmailStateReducer : BiFunction<SignUpWithEmailState, Any, SignUpWithEmailState> {

    override fun apply(currentState: SignUpWithEmailState, event: Any): SignUpWithEmailState {
        // Events of any other type return the same state instance unchanged, so a foreign event
        // never throws here.
        return when (event) {
            is SelectEmailEvent -> currentState.applyForValidateEmail(event)
            is SelectPasswordEvent -> currentState.applyForValidatePassword(event)
            is ExecuteSignUpWithEmailEvent -> currentState.applyForExecuteSignUp(event)
            else -> currentState
        }
    }

    fun SignUpWithEmailState.applyForExecuteSignUp(event: ExecuteSignUpWithEmailEvent): SignUpWithEmailState {
        return when (event) {
            // A new attempt clears earlier failure reasons, so they are not kept while it runs.
            ExecuteSignUpWithEmailEvent.Message.InFlight ->
                copy(
                    signUpInFlight = true,
                    signUpInFlightEvents = signUpInFlightEvents + 1,
                    signUpFailureReasons = emptyList()
                )
            // Success leaves emailInvalid and passwordInvalid untouched; only a Valid field result
            // clears them.
            ExecuteSignUpWithEmailEvent.Result.Success ->
                copy(
                    signUpInFlight = false,
                    signUpSuccess = true,
                    signUpFailureReasons = emptyList()
                )
            is ExecuteSignUpWithEmailEvent.Result.Failed -> {
                // Example: reasons [EmailNotSet] give emailInvalid true and passwordInvalid false.
                // An empty list resets both flags to false, overwriting earlier PreInvalid
                // warnings.
                val reasons = event.reasons
                val emailNotSet = reasons.any { it == ExecuteSignUpWithEmailFailedReason.EmailNotSet }
                val passwordNotSet = reasons.any { it == ExecuteSignUpWithEmailFailedReason.PasswordNotSet }
                // signUpInFlightEvents is not decremented on a result, so it counts attempts
                // started rather than attempts pending.
                copy(
                    signUpInFlight = false,
                    signUpSuccess = false,
                    signUpFailureReasons = reasons,
                    emailInvalid = emailNotSet,
                    passwordInvalid = passwordNotSet
                )
            }
        }
    }

    /**
     * Message events report progress or an early warning, and Result events end the validation.
     */
    fun SignUpWithEmailState.applyForValidateEmail(event: SelectEmailEvent): SignUpWithEmailState {
        return when (event) {
            // Drops only EmailNotSet from the last sign-up failure. For example, [EmailNotSet,
            // PasswordNotSet] becomes [PasswordNotSet]. emailInvalid stays as it was.
            SelectEmailEvent.Message.InFlight -> copy(
                signUpFailureReasons = signUpFailureReasons.filterNot { it == ExecuteSignUpWithEmailFailedReason.EmailNotSet },
                emailValidationInFlight = true,
                emailInvalidReasons = emptyList()
            )
            // Sets only the warning flag and leaves in-flight status and reasons untouched.
            SelectEmailEvent.Message.PreInvalid -> copy(
                emailInvalid = true
            )
            // Only Valid clears emailInvalid; an Invalid result stores its reasons but leaves the
            // flag unchanged.
            SelectEmailEvent.Result.Valid -> copy(
                emailValidationInFlight = false,
                emailInvalidReasons = emptyList(),
                emailInvalid = false
            )
            is SelectEmailEvent.Result.Invalid -> copy(
                emailValidationInFlight = false,
                emailInvalidReasons = event.reasons
            )
        }
    }

    /**
     * Mirrors applyForValidateEmail, using PasswordNotSet and the password fields in place of the
     * email ones.
     */
    fun SignUpWithEmailState.applyForValidatePassword(event: SelectPasswordEvent): SignUpWithEmailState {
        return when (event) {
            // Removes only PasswordNotSet from the sign-up failure reasons and keeps any
            // email-related reason.
            SelectPasswordEvent.Message.InFlight -> copy(
                signUpFailureReasons = signUpFailureReasons.filterNot { it == ExecuteSignUpWithEmailFailedReason.PasswordNotSet },
                passwordValidationInFlight = true,
                passwordInvalidReasons = emptyList()
            )
            SelectPasswordEvent.Message.PreInvalid -> copy(
                passwordInvalid = true
            )
            // The only branch that resets passwordInvalid to false.
            SelectPasswordEvent.Result.Valid -> copy(
                passwordValidationInFlight = false,
                passwordInvalidReasons = emptyList(),
                passwordInvalid = false
            )
            is SelectPasswordEvent.Result.Invalid -> copy(
                passwordValidationInFlight = false,
                passwordInvalidReasons = event.reasons
            )
        }
    }

}
