/*
 * Formats an Int of hundredths as a price string with the default locale's decimal separator.
 */
package fenrivik.extension.kotlin

import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.math.abs

fun Int.toPrice(): String {
    val decimalSeparator = (NumberFormat.getInstance() as DecimalFormat).decimalFormatSymbols.decimalSeparator
    // The sign is kept apart, so -5 gives "-0.05" even though this / 100 is 0.
    val sign = if (this < 0) "-" else ""
    val euros = abs(this / 100)
    val cents = abs(this % 100)

    return "$sign$euros$decimalSeparator${String.format("%02d", cents)}"
}
