package fenrivik.extension.kotlin

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Splits minor units at 100, using the default locale's separator: 1234 becomes "12.34" or
 * "12,34".
 */
fun Int.toPrice(): String {
    val decimalSeparator = (NumberFormat.getInstance() as DecimalFormat).decimalFormatSymbols.decimalSeparator
    val euros = this / 100
    val cents = this % 100

    return "$euros$decimalSeparator${String.format("%02d", cents)}"
}
