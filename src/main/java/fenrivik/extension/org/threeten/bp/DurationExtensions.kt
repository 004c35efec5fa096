/*
 * Formats a Duration as short hours-and-minutes text and leaves out any part that is zero.
 */
package fenrivik.extension.org.threeten.bp

import org.threeten.bp.Duration

fun Duration.toHoursAndMinutes(
        abbreviationHour: String,
        abbreviationMinute: String,
        hadAndWord: Boolean = true): String {

    val hours = this.toHours()
    val hoursText = if (hours > 0) {
        "${hours}${abbreviationHour}"
    } else {
        ""
    }

    // Minutes left over after the whole hours, with seconds dropped. 135 minutes gives "2h, 15m",
    // or "2h 15m" when hadAndWord is false. Zero gives "".
    val minutes = toMinutes() - (hours * 60)
    val minutesText = if (minutes > 0) {
        "${minutes}${abbreviationMinute}"
    } else {
        ""
    }

    val separator = if (hours > 0 && minutes > 0) {
        if (hadAndWord) {
            ", "
        } else {
            " "
        }
    } else {
        ""
    }
    return "%s%s%s".format(hoursText, separator, minutesText)
}
