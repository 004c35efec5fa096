/*
 * Turns a LoginState into the screen's LoginEmailUiModel in one pass, deriving each field
 * separately from validation reasons, login failure reasons and in-flight flags, with message
 * texts read from Android resources. The only thing the mapper holds is the Resources, so it can
 * be called again for every new state.
 */
package fenrivik.feature.auth.login.email

import android.content.res.Resources
import fenrivik.feature.auth.R
import fenrivik.feature.auth.emails.interact.SelectEmailFailedReason
import fenrivik.feature.auth.login.LoginState
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailFailedReason
import fenrivik.feature.auth.password.interact.SelectPasswordFailedReason
import java.io.IOException

/**
 * Implementing the function type lets the mapper be passed wherever a (LoginState) ->
 * LoginEmailUiModel function is expected.
 */
class LoginEmailUiModelMapper(val resources: Resources) : (LoginState) -> LoginEmailUiModel {

    override fun invoke(state: LoginState): LoginEmailUiModel {

        // Branches are checked in order, so an empty email gets the empty message even if a
        // pattern reason is also present, and an EmailNotSet login failure only counts when no
        // validation reason applies.
        val emailError = when {
            state.email.emailInvalidReasons.any { it == SelectEmailFailedReason.EmailEmpty } ->
                resources.getString(R.string.validation_must_not_be_empty)
            state.email.emailInvalidReasons.any { it == SelectEmailFailedReason.WrongEmailPattern } ->
                resources.getString(R.string.validation_email_wrong_pattern)
            state.email.loginFailureReasons.any { it === ExecuteLoginWithEmailFailedReason.EmailNotSet } ->
                resources.getString(R.string.validation_must_not_be_empty)
            else -> ""
        }
        val passwordError = when {
            // A ToShort reason with actualLength 0 means the password is empty, so it gets the
            // empty message instead of a length message.
            state.email.passwordInvalidReasons.any { it is SelectPasswordFailedReason.ToShort && it.actualLength == 0 } ->
                resources.getString(R.string.validation_must_not_be_empty)
            // a non-empty but too short password shows no error text
            state.email.passwordInvalidReasons.any { it is SelectPasswordFailedReason.ToShort && it.actualLength > 0 } ->
                ""
            state.email.loginFailureReasons.any { it == ExecuteLoginWithEmailFailedReason.PasswordNotSet } ->
                resources.getString(R.string.validation_must_not_be_empty)
            else -> ""
        }

        // The password field, email field and forgot-password action are all locked by the same
        // flag while any authorization is in flight.
        val editPasswordPossible = state.anyAuthorizationInFlight.not()
        val editEmailPossible = state.anyAuthorizationInFlight.not()
        val forgotPasswordPossible = state.anyAuthorizationInFlight.not()

        // Only the first failure reason decides the text, and EmailNotSet and PasswordNotSet map
        // to null, so a list like [EmailNotSet, NotAuthorized] yields an empty string.
        val loginErrorMessage = state.email
            .loginFailureReasons.map { reason ->
                when (reason) {
                    ExecuteLoginWithEmailFailedReason.NotAuthorized ->
                        resources.getString(R.string.login_credentials_android_error)
                    is ExecuteLoginWithEmailFailedReason.ErrorThrown ->
                        if (reason.throwable is IOException) {
                            resources.getString(R.string.error_internet_connection)
                        } else {
                            resources.getString(R.string.error_default_message)
                        }
                    ExecuteLoginWithEmailFailedReason.EmailNotSet -> null
                    ExecuteLoginWithEmailFailedReason.PasswordNotSet -> null
                }
            }
            .firstOrNull() ?: ""

        val emailLoginPossible = state.emailLoginPossible
        val loginSuccess = state.email.loginSuccess

        // 0 is returned instead of a drawable id while loginInFlightEvents is 0. After one event,
        // a WrongEmailPattern reason gives ic_invalid_input, while no reasons with emailInvalid
        // false gives toolbar_check.
        val emailValidationIcon = if (state.email.loginInFlightEvents == 0) {
            0
        } else if (state.email.loginFailureReasons.any { it == ExecuteLoginWithEmailFailedReason.EmailNotSet } ||
                state.email.emailInvalidReasons.isNotEmpty()) {
            R.drawable.ic_invalid_input
        } else if (state.email.emailInvalid.not()) {
            R.drawable.toolbar_check
        } else {
            0
        }
        // Arguments are positional, so their order must match the LoginEmailUiModel constructor.
        return LoginEmailUiModel(
            emailError,
            passwordError,
            editPasswordPossible,
            editEmailPossible,
            forgotPasswordPossible,
            loginErrorMessage,
            emailLoginPossible,
            loginSuccess,
            emailValidationIcon
        )
    }
}
