/*
 * Events the login email screen emits: email edits, password edits and login requests.
 */
package fenrivik.feature.auth.login.email

sealed class LoginEmailUiEvent {
    data class SetEmail(val emailText: String) : LoginEmailUiEvent()
    /**
     * The second parameter defaults to the password but is not kept.
     */
    class SetPassword(val passwordValue: String, passwordConfirmationValue: String = passwordValue) : LoginEmailUiEvent()
    class ExecuteLogin : LoginEmailUiEvent()
}
