/*
 * Folds login-screen events into the next LoginWithEmailState, always returning a modified copy
 * and never changing the state it was given. Email and password selection events track each
 * field's validation progress and reasons. Login execution events track the attempt and why it
 * failed. The two meet in loginFailureReasons and the invalid flags: a Failed result sets
 * emailInvalid and passwordInvalid from its reasons, and starting a new email or password
 * validation removes the matching NotSet reason, so a stale "missing" error goes away once the
 * user edits that field.
 */
package fenrivik.feature.auth.login.email

import fenrivik.feature.auth.emails.interact.SelectEmailEvent
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailEvent
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailEvent.Message.InFlight
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailEvent.Result.Failed
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailEvent.Result.Success
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailFailedReason
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailFailedReason.EmailNotSet
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailFailedReason.PasswordNotSet
import fenrivik.feature.auth.password.interact.SelectPasswordEvent

import io.reactivex.functions.BiFunction

class LoginWithEmailStateReducer : BiFunction<LoginWithEmailState, Any, LoginWithEmailState> {
    /**
     * The signature fits the accumulator of Observable.scan, so one merged stream of all event
     * types can be fed in; any event this reducer does not know, including the raw action, returns
     * the same state instance.
     */
    override fun apply(currentState: LoginWithEmailState, event: Any): LoginWithEmailState =
            when (event) {
                is SelectEmailEvent -> applyForValidateEmail(currentState, event)
                is SelectPasswordEvent -> applyForValidatePassword(currentState, event)
                is ExecuteLoginWithEmailEvent -> applyForExecuteLogin(currentState, event)
                else -> currentState
            }

    /**
     * Used as an expression body, this when must cover every subclass of the sealed event, so a
     * new event type will not compile until it is handled here. InFlight adds one to
     * loginInFlightEvents per attempt, so three attempts from 0 leave 3. Success keeps
     * emailInvalid and passwordInvalid as they were.
     */
    fun applyForExecuteLogin(state: LoginWithEmailState, event: ExecuteLoginWithEmailEvent) =
            when (event) {
                is InFlight -> state.copy(
                        loginInFlight = true,
                        loginInFlightEvents = state.loginInFlightEvents + 1,
                        loginFailureReasons = emptyList()
                )
                is Success -> state.copy(
                        loginInFlight = false,
                        loginSuccess = true,
                        loginFailureReasons = emptyList()
                )
                is Failed -> {
                    // For example, Failed([EmailNotSet, PasswordNotSet]) sets both flags to true,
                    // and Failed([ErrorThrown]) sets both to false.
                    val reasons = event.reasons
                    // Both pre-invalid flags are overwritten here. A failure without EmailNotSet,
                    // such as NotAuthorized, clears an earlier emailInvalid.
                    state.copy(
                            loginInFlight = false,
                            loginSuccess = false,
                            loginFailureReasons = reasons,
                            emailInvalid = reasons.any { it == EmailNotSet },
                            passwordInvalid = reasons.any { it == PasswordNotSet }
                    )
                }
            }

    /**
     * Valid clears emailInvalid and Invalid leaves it as it was. Only PreInvalid or a Failed
     * login with EmailNotSet sets it.
     */
    fun applyForValidateEmail(state: LoginWithEmailState, event: SelectEmailEvent) =
            when (event) {
                is SelectEmailEvent.Result.Valid -> state.copy(
                        emailValidationInFlight = false,
                        emailInvalidReasons = emptyList(),
                        emailInvalid = false
                )
                is SelectEmailEvent.Result.Invalid -> state.copy(
                        emailValidationInFlight = false,
                        emailInvalidReasons = event.reasons
                )
                is SelectEmailEvent.Message.InFlight -> {
                    // drops the leading EmailNotSet reasons and keeps everything from the first other reason on
                    var output: List<ExecuteLoginWithEmailFailedReason>? = null
                    // The accumulator starts as null and stays null while each reason is
                    // EmailNotSet. The first other reason starts a list, and every later reason is
                    // appended, including later EmailNotSet entries. For example, [EmailNotSet,
                    // PasswordNotSet] gives [PasswordNotSet], and [NotAuthorized] is kept as it
                    // is. An all-EmailNotSet or empty list ends as null, which the elvis operator
                    // turns into an empty list.
                    output = state.loginFailureReasons.fold(output, { acc, failureReason ->
                        if (acc != null) {
                            // plus returns a new list, so the accumulator is replaced rather than
                            // added to.
                            acc.plus(failureReason)
                        } else {
                            if (failureReason != EmailNotSet) {
                                mutableListOf<ExecuteLoginWithEmailFailedReason>(failureReason)
                            } else
                                null
                        }
                    })?.toList() ?: emptyList<ExecuteLoginWithEmailFailedReason>()

                    // Starting an email edit clears the email reasons but leaves emailInvalid
                    // as it was.
                    state.copy(
                            loginFailureReasons = output,
                            emailValidationInFlight = true,
                            emailInvalidReasons = emptyList()
                    )
                }
                // PreInvalid changes only the flag. The validation in-flight state and the reasons
                // are left as they were.
                SelectEmailEvent.Message.PreInvalid -> state.copy(
                        emailInvalid = true
                )
            }

    /**
     * Mirrors the email handling: Valid clears passwordInvalid, and Invalid keeps it.
     */
    fun applyForValidatePassword(state: LoginWithEmailState, event: SelectPasswordEvent) =
            when (event) {
                is SelectPasswordEvent.Result.Valid -> state.copy(
                        passwordValidationInFlight = false,
                        passwordInvalidReasons = emptyList(),
                        passwordInvalid = false
                )
                is SelectPasswordEvent.Result.Invalid -> state.copy(
                        passwordValidationInFlight = false,
                        passwordInvalidReasons = event.reasons
                )
                is SelectPasswordEvent.Message.InFlight -> {
                    // drops every PasswordNotSet reason and keeps the other reasons in order
                    var output: List<ExecuteLoginWithEmailFailedReason>? = null
                    // [PasswordNotSet] becomes an empty list. [EmailNotSet, PasswordNotSet]
                    // becomes [EmailNotSet].
                    output = state.loginFailureReasons.filter { it != PasswordNotSet }.fold(output, { acc, failureReason ->
                        if (acc != null) {
                            acc.plus(failureReason)
                        } else {
                            if (failureReason != PasswordNotSet) {
                                mutableListOf<ExecuteLoginWithEmailFailedReason>(failureReason)
                            } else
                                null
                        }
                    })?.toList() ?: emptyList<ExecuteLoginWithEmailFailedReason>()

                    // As with email, passwordInvalid is not touched here, so a flag set by a
                    // Failed login or by PreInvalid stays until a Valid result.
                    state.copy(
                            loginFailureReasons = output,
                            passwordValidationInFlight = true,
                            passwordInvalidReasons = emptyList()
                    )
                }
                // PreInvalid changes only passwordInvalid.
                SelectPasswordEvent.Message.PreInvalid -> state.copy(
                        passwordInvalid = true
                )
            }
}
