/*
 * Carries the token that ExecuteSsoWithGoogleImpl passes to the authorization repository.
 */
package fenrivik.feature.auth.sso.google.interact

data class ExecuteSsoWithGoogleAction(
        val token: String
)
