/*
 * InFlight comes first, then one Result, Success or Failed with reasons; the reducer folds each
 * into state.
 */
package fenrivik.feature.auth.sso.google.interact

sealed class ExecuteSsoWithGoogleEvent {

    sealed class Message : ExecuteSsoWithGoogleEvent() {
        object InFlight : Message()
    }

    sealed class Result : ExecuteSsoWithGoogleEvent() {
        object Success : Result()
        data class Failed(val reasons: List<ExecuteSsoWithGoogleFailedReason>) : Result()
    }
}
