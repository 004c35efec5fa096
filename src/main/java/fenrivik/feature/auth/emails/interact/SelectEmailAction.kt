/*
 * Carries the raw address string that is checked and then selected.
 */
package fenrivik.feature.auth.emails.interact

data class SelectEmailAction(val emailAddress: String)
