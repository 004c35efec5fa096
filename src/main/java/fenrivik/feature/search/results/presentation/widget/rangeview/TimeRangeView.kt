/*
 * Describes a selector over whole hours, where indexes 0 to 24 mark the bounds of one day.
 * Implementations supply the start and end indexes, a reset and two range listeners. Default
 * getters turn those indexes into LocalTime values and HH:mm text, and they turn 24 into the last
 * minute of the same day.
 */
package fenrivik.feature.search.results.presentation.widget.rangeview

import org.threeten.bp.LocalTime

interface TimeRangeView {
    val startIndex: Int
    val endIndex: Int

    val startTime: LocalTime
        get() = getLocalTime(startIndex)

    val endTime: LocalTime
        get() = getLocalTime(endIndex)

    val startTimeText: String
        get() = getTimeTextOfRangeValue(startIndex)

    val endTimeText: String
        get() = getTimeTextOfRangeValue(endIndex)

    val timeRangeText: String
        get() = startTimeText + " - " + endTimeText

    /**
     * Only the full 0–24 default counts as unselected, so 0–23 or 1–24 counts as a selection.
     */
    val isRangeSelected: Boolean
        get() = startIndex != 0 || endIndex != 24

    fun reset(startIndex: Int = 0, endIndex: Int = 24)

    fun setOnRangeUpdatedListener(listener: (Int, Int) -> (Unit))

    fun setOnRangeChangedListener(listener: (Int, Int) -> (Unit))

    /**
     * For example, 7 gives 07:00 and 15 gives 15:00, while anything outside 0..24 throws.
     */
    private fun getTimeTextOfRangeValue(value: Int): String {
        return when {
            value == 0 -> "00:00"
            value in 1..9 -> "0$value:00"
            value in 10..23 -> "$value:00"
            value == 24 -> "23:59"
            else -> throw IllegalArgumentException("$value is an not expected parameter for time range, it should be [0,24]")
        }
    }

    private fun getLocalTime(value: Int): LocalTime {
        require(value in 0..24)
        // LocalTime has no hour 24, so the end of the day becomes 23:59:59.
        return if (value != 24) LocalTime.of(value, 0)
        else LocalTime.of(23, 59, 59)
    }
}
