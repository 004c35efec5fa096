package fenrivik.feature.payment.util

import org.threeten.bp.YearMonth

object DateUtil {

  fun isDateExpired(month: Int, year: Int): Boolean {
    require(month in 1..12) { "Invalid month value : $month. It should be in range [1, 12]" }

    val currentDate = YearMonth.now()
    val expDate = YearMonth.of(year, month)

    // The expiry month itself is still valid. A month outside 1..12 throws.
    return when (currentDate) {
      expDate -> false
      else -> currentDate.isAfter(expDate)
    }
  }
}
