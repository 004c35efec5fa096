/*
 * Rejects blank text, then accepts only text that matches Android's built-in email address
 * pattern.
 */
package fenrivik.widget.dynamicfields.input.validation

import android.util.Patterns

class EmailValidator : TextValidator {
    override fun validate(text: String): Boolean {
        if (text.isBlank()) {
            return false
        }

        return Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }
}
