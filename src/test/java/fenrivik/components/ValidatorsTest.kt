/*
 * Checks the validators as plain functions against lists of inputs that must pass and inputs that
 * must fail. It covers the masked date validator and the letter validator from the components,
 * ParsedDate's index-based parsing, and four dynamic-field validators. The dynamic-field date
 * validator is imported under an alias because it shares its name with the masked one.
 */
package fenrivik.components

import fenrivik.components.common.datetext.ParsedDate
import fenrivik.components.internal.validation.DateValidator
import fenrivik.components.internal.validation.LetterValidator
import fenrivik.widget.dynamicfields.input.validation.DBCardNoValidator
import fenrivik.widget.dynamicfields.input.validation.EmailValidator
import fenrivik.widget.dynamicfields.input.validation.LengthValidator
import org.junit.Assert.assertEquals
import org.junit.Test
import fenrivik.widget.dynamicfields.input.validation.DateValidator as IsoDateValidator

class ValidatorsTest {

    /**
     * The input itself is the assert message, so a failure names the string that broke.
     */
    private fun check(validate: (String) -> Boolean, valid: List<String>, invalid: List<String>) {
        valid.forEach { assertEquals(it, true, validate(it)) }
        invalid.forEach { assertEquals(it, false, validate(it)) }
    }

    /**
     * Each part is checked while still partly typed. "29/02/yyyy" passes because a leap year may
     * follow, "30/02/yyyy" fails because February never has 30 days, and "29/02/2023" fails once
     * the year is whole.
     */
    @Test
    fun maskedDateIsCheckedPartByPartAndAsACalendarDayOnceTheYearIsWhole() = check(
        DateValidator()::validate,
        valid = listOf("", "dd/mm/yyyy", "3d/mm/yyyy", "31/mm/yyyy", "29/02/yyyy", "29/02/202y", "29/02/2024", "31/12/1999"),
        invalid = listOf("32/mm/yyyy", "00/05/yyyy", "12/13/yyyy", "12/00/2024", "30/02/yyyy", "29/02/2023", "31/04/2024")
    )

    /**
     * Letters with accents, digits, apostrophes, hyphens and slashes pass, while +, =, € and an
     * emoji fail.
     */
    @Test
    fun letterValidatorAcceptsWordsNumbersAndPunctuationButNoSymbols() = check(
        LetterValidator()::validate,
        valid = listOf("", "Berlin", "São Paulo", "O'Neil-Smith", "12/03/2024", "1234567890"),
        invalid = listOf("Berlin \uD83D\uDE86", "a+b", "5 €", "x = y")
    )

    /**
     * Missing groups come back as null.
     */
    @Test
    fun parsedDateTakesDigitGroupsByIndex() {
        assertEquals(ParsedDate(12, 3, 2024), ParsedDate.parse("12.03.2024"))
        // Only the first group has digits, so only the day is set.
        assertEquals(ParsedDate(7, null, null), ParsedDate.parse("7d/mm/yyyy"))
        // The indices pick the year from the first group and the day from the third.
        assertEquals(ParsedDate(12, 3, 2024), ParsedDate.parse("2024-03-12", dayIndex = 2, monthIndex = 1, yearIndex = 0))
        // One eleven-digit run with no separators gives no fields.
        assertEquals(ParsedDate(null, null, null), ParsedDate.parse("12345678901"))
    }

    @Test
    fun dynamicFieldValidators() {
        // This one wants an ISO year-month-day that is a real date, and it rejects an empty
        // string.
        check(IsoDateValidator()::validate, listOf("1990-03-07", "2024-02-29"), listOf("", " ", "07.03.1990", "1990-13-01", "1990-02-30"))
        check(EmailValidator()::validate, listOf("anna@example.com", "a.b+c@mail.example.de"), listOf("", "anna", "anna@", "@example.com"))
        // Two spaces pass, so the length is counted without trimming.
        check(LengthValidator()::validate, listOf("ab", "  ", "Anna"), listOf("", "a"))
        // An empty card number passes, while a non-empty one must have 16 digits with the prefix
        // shown.
        check(DBCardNoValidator()::validate, listOf("", "7081123412341234"), listOf("7081", "70811234123412345", "1234123412341234"))
    }
}
