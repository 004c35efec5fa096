/*
 * Builds the platform date picker from a LocalDate and turns its picks back into LocalDate values.
 * The helpers bridge the zero-based months of the picker and Calendar with the one-based months of
 * LocalDate.
 */
@file:JvmName("TextInputWidgetKt")

package fenrivik.widget.dynamicfields.input

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker

import java.util.Calendar

import org.threeten.bp.LocalDate

internal fun createDatePickerDialog(
    context: Context, listener: (LocalDate) -> Unit, date: LocalDate
): DatePickerDialog {
    // The starting month is shifted down by one, so March (monthValue 3) opens as picker month 2.
    return DatePickerDialog(
        context, { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
            val calendar = Calendar.getInstance()
            // The picker reports zero-based months, which is what Calendar.set expects.
            calendar.set(year, month, dayOfMonth)
            listener(toLocalDate(calendar))
        }, date.year, date.monthValue - 1, date.dayOfMonth
    )
}

fun toLocalDate(c: Calendar): LocalDate {
    // Adds one back, so Calendar month 2 becomes March.
    return LocalDate.of(
        c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)
    )
}
