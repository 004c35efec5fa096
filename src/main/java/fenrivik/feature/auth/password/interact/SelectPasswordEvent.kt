/*
 * Events emitted while a chosen password is checked: Message ones signal progress, and Result ones
 * carry the outcome.
 */
package fenrivik.feature.auth.password.interact

sealed class SelectPasswordEvent {
    sealed class Result : SelectPasswordEvent() {
        object Valid : Result()
        data class Invalid(val reasons: List<SelectPasswordFailedReason>) : Result()
    }

    sealed class Message : SelectPasswordEvent() {
        object PreInvalid : Message()
        object InFlight : Message()
    }
}
