/*
 * Events the Google sign-in view emits, carrying the account's ID token.
 */
package fenrivik.feature.auth.sso.google

sealed class SsoGoogleUiEvent {
    data class ExecuteSso(val token: String) : SsoGoogleUiEvent()
}
