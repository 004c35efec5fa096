/*
 * Why an SSO attempt failed: rejected by the repository or an exception.
 */
package fenrivik.feature.auth.sso.facebook.interact

sealed class ExecuteSsoWithFacebookFailedReason {

    object NotAuthorized : ExecuteSsoWithFacebookFailedReason()

    data class ErrorThrown(val throwable: Throwable) : ExecuteSsoWithFacebookFailedReason()
}
