/*
 * Wraps the given address in an Email as-is, without validation.
 */
package fenrivik.feature.auth.emails

class EmailFactoryImpl: EmailFactory {
    override fun createEmail(address: String): Email = Email(address)
}
