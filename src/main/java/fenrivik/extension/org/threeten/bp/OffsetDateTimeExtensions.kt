package fenrivik.extension.org.threeten.bp

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs

/**
 * Counts whole calendar days between the two local dates: Jan 1 to Feb 4 gives 34.
 */
fun OffsetDateTime.getDayDifference(other: OffsetDateTime): Int {
    val days = ChronoUnit.DAYS.between(this.toLocalDate(), other.toLocalDate())
    return abs(days.toInt())
}
