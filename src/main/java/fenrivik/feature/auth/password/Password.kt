/*
 * Wraps password text so it prints as REDACTED while its length stays readable.
 */
package fenrivik.feature.auth.password

data class Password(val value: ProtectedField<String>) {
    val length: Int = value.content.length

    class ProtectedField<out T>(val content: T) {
        override fun toString(): String {
            return "REDACTED"
        }
    }
}
