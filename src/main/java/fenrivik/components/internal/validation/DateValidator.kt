/*
 * Checks date text as it is typed: missing parts pass, an out-of-range day or month fails, and
 * only a year of 1000 or more triggers a full calendar check.
 */
package fenrivik.components.internal.validation

import fenrivik.components.common.datetext.ParsedDate
import org.threeten.bp.LocalDate

class DateValidator : TextValidator {
    override fun validate(text: String): Boolean {
        val (day, month, year) = ParsedDate.parse(text)

        if (day == null) {
            return true
        }

        if (day !in 1..31) {
            return false
        }

        if (month == null) {
            return true
        }

        if (month !in 1..12) {
            return false
        }

        if (month == 2 && day > 29) {
            return false
        }

        // LocalDate.of throws on impossible dates, so day 31, month 4, year 2023 returns false
        // here.
        if (year != null && year >= 1000) {
            return try {
                LocalDate.of(year, month, day)
                true
            } catch (e: Exception) {
                false
            }
        }

        return true
    }
}
