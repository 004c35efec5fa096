/*
 * Carries the raw password text that SelectPasswordImpl checks and saves.
 */
package fenrivik.feature.auth.password.interact

class SelectPasswordAction(val passwordValue: String)
