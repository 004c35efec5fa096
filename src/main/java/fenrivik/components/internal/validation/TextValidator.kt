/*
 * Contract for validators that return true when the given text is acceptable.
 */
package fenrivik.components.internal.validation

interface TextValidator {
    fun validate(text: String): Boolean
}
