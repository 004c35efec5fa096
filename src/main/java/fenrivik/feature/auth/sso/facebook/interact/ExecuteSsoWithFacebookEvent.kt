/*
 * SSO progress and outcomes: InFlight signals a running attempt, and a Result ends it as Success
 * or Failed with reasons.
 */
package fenrivik.feature.auth.sso.facebook.interact

sealed class ExecuteSsoWithFacebookEvent {

    sealed class Message : ExecuteSsoWithFacebookEvent() {

        object InFlight : Message()

    }

    sealed class Result : ExecuteSsoWithFacebookEvent() {

        object Success : Result()

        data class Failed(val reasons: List<ExecuteSsoWithFacebookFailedReason>) : Result()

    }

}
