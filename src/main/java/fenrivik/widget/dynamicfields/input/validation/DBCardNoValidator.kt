/*
 * Accepts empty text, and otherwise only text of exactly 16 characters that begins with 7081.
 */
package fenrivik.widget.dynamicfields.input.validation

class DBCardNoValidator : TextValidator {
    override fun validate(text: String): Boolean {
        if(text.isEmpty()) {
            return true
        }
        return text.length == 16 && text.startsWith("7081")
    }
}
