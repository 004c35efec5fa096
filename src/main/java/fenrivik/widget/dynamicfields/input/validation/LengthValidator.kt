/*
 * Accepts text of at least minLength characters, which defaults to two.
 */
package fenrivik.widget.dynamicfields.input.validation

class LengthValidator(val minLength: Int = 2) : TextValidator {
    override fun validate(text: String): Boolean {
        return text.length >= minLength
    }
}
