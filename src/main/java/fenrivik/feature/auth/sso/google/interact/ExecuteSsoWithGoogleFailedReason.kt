/*
 * Failure causes: a null repository result, or the exception that was thrown.
 */
package fenrivik.feature.auth.sso.google.interact

sealed class ExecuteSsoWithGoogleFailedReason {

    object NotAuthorized : ExecuteSsoWithGoogleFailedReason()

    data class ErrorThrown(val throwable: Throwable) : ExecuteSsoWithGoogleFailedReason()
}
