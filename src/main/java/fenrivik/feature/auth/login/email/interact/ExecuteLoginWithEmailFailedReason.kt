/*
 * Why a login failed: email missing, password missing, credentials refused, or an exception, which
 * ErrorThrown keeps.
 */
package fenrivik.feature.auth.login.email.interact

sealed class ExecuteLoginWithEmailFailedReason  {
    object EmailNotSet : ExecuteLoginWithEmailFailedReason()
    object PasswordNotSet : ExecuteLoginWithEmailFailedReason()
    object NotAuthorized : ExecuteLoginWithEmailFailedReason()
    data class ErrorThrown(val throwable: Throwable) : ExecuteLoginWithEmailFailedReason()
}
