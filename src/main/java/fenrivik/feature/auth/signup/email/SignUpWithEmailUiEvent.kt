/*
 * Events the email sign-up screen sends: start sign-up, set the email, set the password, and
 * accept or decline the TaC.
 */
package fenrivik.feature.auth.signup.email

sealed class SignUpWithEmailUiEvent {
    class ExecuteSignUp : SignUpWithEmailUiEvent()
    data class SetEmail(val emailText: String) : SignUpWithEmailUiEvent()
    /**
     * The confirmation argument defaults to the password and is not kept as a property.
     */
    class SetPassword(val passwordValue: String, passwordConfirmationValue: String = passwordValue) :
        SignUpWithEmailUiEvent()

    class SetTacAccepted(val value: Boolean) : SignUpWithEmailUiEvent()
}
