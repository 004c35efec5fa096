package fenrivik.feature.search.results.presentation

import org.threeten.bp.LocalTime

/**
 * Inclusive bounds: isAfter and isBefore alone exclude an equal time.
 */
fun LocalTime.isEqualOrAfter(other: LocalTime) = this == other || this.isAfter(other)
fun LocalTime.isEqualOrBefore(other: LocalTime) = this == other || this.isBefore(other)
