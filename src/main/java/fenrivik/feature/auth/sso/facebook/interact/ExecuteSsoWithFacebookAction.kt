/*
 * Carries the token that the SSO transformer sends to the authorization repository.
 */
package fenrivik.feature.auth.sso.facebook.interact

data class ExecuteSsoWithFacebookAction(val token: String)
