/*
 * Turns a raw address string into an Email value.
 */
package fenrivik.feature.auth.emails

interface EmailFactory {
    fun createEmail(address: String): Email
}
