/*
 * Display state for the email sign-up screen: error texts, which inputs may be edited, sign-up
 * outcome and drawable resource ids.
 */
package fenrivik.feature.auth.signup.email

data class SignUpWithEmailUiModel(
    val emailError: String,
    val passwordError: String,
    val editPasswordPossible: Boolean,
    val editEmailPossible: Boolean,
    val decideOnTacPossible: Boolean,
    val signUpErrorMessage: String,
    val signUpPossible: Boolean,
    val signUpSucceeded: Boolean,
    val emailValidationIcon: Int,
    val checkboxContainerBackground: Int
)
