/*
 * Message subtypes signal that a check is in progress or about to fail, while Result subtypes
 * carry the final outcome, with Invalid listing every failed check.
 */
package fenrivik.feature.auth.emails.interact

sealed class SelectEmailEvent {
    sealed class Message: SelectEmailEvent() {
        object InFlight: Message()
        object PreInvalid: Message()
    }

    sealed class Result: SelectEmailEvent() {
        object Valid : Result()
        data class Invalid(val reasons: List<SelectEmailFailedReason>) : Result()
    }
}
