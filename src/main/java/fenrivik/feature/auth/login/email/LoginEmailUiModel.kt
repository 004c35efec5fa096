/*
 * Immutable values for the email login screen: error texts, which controls are enabled, login
 * success and a drawable id for the email field's icon.
 */
package fenrivik.feature.auth.login.email

data class LoginEmailUiModel(
    val emailError: String,
    val passwordError: String,
    val editPasswordPossible: Boolean,
    val editEmailPossible: Boolean,
    val forgotPasswordPossible: Boolean,
    val loginErrorMessage: String,
    val loginPossible: Boolean,
    val loginSucceeded: Boolean,
    val emailValidationIcon: Int
)
