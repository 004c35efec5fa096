package fenrivik.extension.org.threeten.bp

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.Period
import kotlin.math.abs

/**
 * Only the days field of the period counts: Jan 1 to Feb 4 is 1 month 3 days, giving 3.
 */
fun OffsetDateTime.getDayDifference(other: OffsetDateTime): Int {
    val period = Period.between(this.toLocalDate(), other.toLocalDate())
    return abs(period.days)
}
