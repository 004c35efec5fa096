/*
 * Checks that text is a real calendar date in year-month-day form and rejects blank text.
 */
package fenrivik.widget.dynamicfields.input.validation

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.ResolverStyle

class DateValidator : TextValidator {
    override fun validate(text: String): Boolean {
        if (text.isBlank()) {
            return false
        }

        return try {
            // STRICT resolving rejects impossible dates such as 2023-02-30 instead of adjusting
            // them. Any parse failure returns false.
            LocalDate.parse(text, DateTimeFormatter.ofPattern("uuuu-MM-dd").withResolverStyle(ResolverStyle.STRICT))
            true
        } catch (e: Exception) {
            false
        }
    }
}
