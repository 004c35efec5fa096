/*
 * Events of one sign-up attempt: an InFlight message comes first, then one Result, either Success
 * or Failed with its reasons.
 */
package fenrivik.feature.auth.signup.email.interact

sealed class ExecuteSignUpWithEmailEvent {
    sealed class Result : ExecuteSignUpWithEmailEvent() {
        object Success : Result()
        data class Failed(val reasons: List<ExecuteSignUpWithEmailFailedReason>) :
            Result()
    }

    sealed class Message() : ExecuteSignUpWithEmailEvent() {
        object InFlight : Message()
    }
}
