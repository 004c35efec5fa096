/*
 * State pushed to the Google sign-in view: error text, button enablement, and sign-in completion.
 */
package fenrivik.feature.auth.sso.google

data class SsoGoogleUiModel(
    val errorMessage: String,
    val ssoPossible: Boolean,
    val ssoSucceeded: Boolean)
