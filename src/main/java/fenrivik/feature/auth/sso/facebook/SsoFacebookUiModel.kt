/*
 * Screen-ready values for the Facebook SSO view, derived from LoginState.
 */
package fenrivik.feature.auth.sso.facebook

data class SsoFacebookUiModel(
        val errorMessage: String,
        val ssoPossible: Boolean,
        val ssoSucceeded: Boolean
)
