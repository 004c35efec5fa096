/*
 * Turns a SignUpState into the display model for the email sign-up screen, resolving reasons to
 * localized strings and choosing drawable ids. Email, password and TaC inputs are disabled while
 * any authorization is in flight. The email error, sign-up message, icon and checkbox background
 * come from ordered checks, so the first matching case wins.
 */
package fenrivik.feature.auth.signup.email

import android.content.res.Resources
import fenrivik.feature.auth.R
import fenrivik.feature.auth.emails.interact.SelectEmailFailedReason
import fenrivik.feature.auth.signup.SignUpState
import fenrivik.feature.auth.signup.email.interact.ExecuteSignUpWithEmailFailedReason
import java.io.IOException

/**
 * Implements a function type, so a caller can apply the mapper directly to each new state.
 */
internal class SignUpWithEmailUiModelMapper(private val resources: Resources) :
    (SignUpState) -> SignUpWithEmailUiModel {

    override fun invoke(signUpState: SignUpState) =

        SignUpWithEmailUiModel(
            emailError = when {
                // The order sets priority: if both EmailEmpty and WrongEmailPattern are present,
                // the empty-field text is shown.
                signUpState.email.emailInvalidReasons.any { it == SelectEmailFailedReason.EmailEmpty } ->
                    resources.getString(R.string.validation_must_not_be_empty)
                signUpState.email.emailInvalidReasons.any { it == SelectEmailFailedReason.WrongEmailPattern } ->
                    resources.getString(R.string.validation_email_wrong_pattern)
                signUpState.email.signUpFailureReasons.any { it === ExecuteSignUpWithEmailFailedReason.EmailNotSet } ->
                    resources.getString(R.string.validation_must_not_be_empty)
                else -> ""
            },
            passwordError = if (signUpState.email.passwordInvalidReasons.isEmpty()) {
                ""
            } else {
                // Any non-empty set of password reasons gives one shared alert text.
                resources.getString(R.string.signup_password_validation_alert_view)
            },
            editEmailPossible = !signUpState.anyAuthorizationInFlight,
            editPasswordPossible = !signUpState.anyAuthorizationInFlight,
            signUpErrorMessage = signUpState.email.signUpFailureReasons.mapNotNull { reason ->
                when (reason) {
                    // Missing-field and TaC reasons map to null and are dropped here, because they
                    // are shown elsewhere. Of the messages left, only the first is shown, and none
                    // gives "".
                    ExecuteSignUpWithEmailFailedReason.EmailNotSet -> null
                    ExecuteSignUpWithEmailFailedReason.PasswordNotSet -> null
                    ExecuteSignUpWithEmailFailedReason.EmailTaken -> resources.getString(R.string.signup_general_error)
                    is ExecuteSignUpWithEmailFailedReason.ErrorThrown -> when (reason.throwable) {
                        is IOException -> resources.getString(R.string.error_internet_connection)
                        else -> resources.getString(R.string.error_default_message)
                    }
                    ExecuteSignUpWithEmailFailedReason.Unknown -> resources.getString(R.string.error_default_message)
                    ExecuteSignUpWithEmailFailedReason.NotAuthorized -> resources.getString(R.string.signup_general_error)
                    ExecuteSignUpWithEmailFailedReason.TacNotAccepted -> null
                }
            }.firstOrNull() ?: "",
            decideOnTacPossible = !signUpState.anyAuthorizationInFlight,
            signUpPossible = signUpState.emailSignUpPossible,
            signUpSucceeded = signUpState.email.signUpSuccess,
            emailValidationIcon = if (signUpState.email.signUpInFlightEvents != 0) {
                // The icon appears only after at least one sign-up event. If EmailNotSet is
                // present or any email reason exists, the invalid icon is used. Otherwise the
                // check icon is used unless the email is flagged invalid, which gives 0.
                if (signUpState.email.signUpFailureReasons.any { it == ExecuteSignUpWithEmailFailedReason.EmailNotSet } || signUpState.email.emailInvalidReasons.isNotEmpty()) {
                    R.drawable.ic_invalid_input
                } else {
                    if (!signUpState.email.emailInvalid) {
                        R.drawable.toolbar_check
                    } else {
                        0
                    }
                }
            } else {
                0
            },
            checkboxContainerBackground = if (signUpState.email.signUpInFlightEvents == 0) {
                R.drawable.background_rectangle_blur
            } else {
                if (signUpState.isTacAccepted) {
                    R.drawable.background_rectangle_blur
                } else {
                    R.drawable.background_rectangle_blur_highlighted
                }
            }
        )
}
