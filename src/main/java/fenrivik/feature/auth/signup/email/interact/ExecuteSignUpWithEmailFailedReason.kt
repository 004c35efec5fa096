/*
 * Reasons a sign-up attempt can fail. A single Failed result may carry several of them, because
 * all of the input checks run before any account creation is tried.
 */
package fenrivik.feature.auth.signup.email.interact

sealed class ExecuteSignUpWithEmailFailedReason {
    object EmailNotSet : ExecuteSignUpWithEmailFailedReason()
    object PasswordNotSet : ExecuteSignUpWithEmailFailedReason()
    object TacNotAccepted : ExecuteSignUpWithEmailFailedReason()
    object NotAuthorized : ExecuteSignUpWithEmailFailedReason()
    object EmailTaken : ExecuteSignUpWithEmailFailedReason()
    object Unknown : ExecuteSignUpWithEmailFailedReason()
    /**
     * Holds an exception raised during the attempt; it then stands as the only reason in the list.
     */
    data class ErrorThrown(val throwable: Throwable) :
        ExecuteSignUpWithEmailFailedReason()
}
