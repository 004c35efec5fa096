/*
 * Reasons an address fails the checks; both can be reported together.
 */
package fenrivik.feature.auth.emails.interact

sealed class SelectEmailFailedReason {
    object EmailEmpty : SelectEmailFailedReason()
    object WrongEmailPattern : SelectEmailFailedReason()
}
