package fenrivik.components.internal.validation

/**
 * Accepts text made of letters, digits, punctuation and spaces; symbols such as emoji fail.
 */
class LetterValidator : TextValidator {
    private val regex = Regex("[\\p{L}\\p{N}\\p{P}\\s]*")

    override fun validate(text: String): Boolean = regex.matches(text)
}
