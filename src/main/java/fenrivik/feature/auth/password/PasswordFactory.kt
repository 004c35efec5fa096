/*
 * Builds a Password from raw text; implementations choose the wrapping.
 */
package fenrivik.feature.auth.password

interface PasswordFactory {
    fun create(value: String): Password
}
