/*
 * Screen events for Facebook SSO, carrying the token to execute.
 */
package fenrivik.feature.auth.sso.facebook

sealed class SsoFacebookUiEvent {

    data class ExecuteSso(val token: String) : SsoFacebookUiEvent()

}
