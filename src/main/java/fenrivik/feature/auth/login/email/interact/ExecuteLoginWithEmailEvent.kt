/*
 * Events of one login attempt: an InFlight message first, then a Success or a Failed result
 * carrying its reasons.
 */
package fenrivik.feature.auth.login.email.interact

sealed class ExecuteLoginWithEmailEvent {
    sealed class Message : ExecuteLoginWithEmailEvent() {
        object InFlight : Message()
    }

    sealed class Result : ExecuteLoginWithEmailEvent() {
        object Success : Result()
        data class Failed(val reasons: List<ExecuteLoginWithEmailFailedReason>) : Result()
    }
}
