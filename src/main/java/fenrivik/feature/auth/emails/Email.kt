/*
 * Immutable value holding an email address string; equality compares the address.
 */
package fenrivik.feature.auth.emails

data class Email (val address: String)
