/*
 * Builds a Password by wrapping the raw text in a ProtectedField.
 */
package fenrivik.feature.auth.password

class PasswordFactoryImpl : PasswordFactory {
    override fun create(value: String): Password {
        return Password(Password.ProtectedField(value))
    }
}
