/*
 * Formats a LocalDate with a DateTimeFormatter pattern string; an invalid pattern throws.
 */
package fenrivik.extension.org.threeten.bp

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

fun LocalDate.format(pattern: String) = format(DateTimeFormatter.ofPattern(pattern))!!
