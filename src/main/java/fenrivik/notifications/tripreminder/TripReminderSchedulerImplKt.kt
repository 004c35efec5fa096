/*
 * Derives reminder times and ids: a timestamp's wall-clock time is placed in the device zone and
 * moved earlier by the given minutes, and the hash of the resulting time becomes the alarm id.
 */
@file:JvmName("TripReminderSchedulerImplKt")

package fenrivik.notifications.tripreminder

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

fun ZonedDateTime.asReminderId() = hashCode()

fun OffsetDateTime.toZonedDateTimeWithSubtraction(minutes: Int): ZonedDateTime {
    return ZonedDateTime.of(toLocalDateTime(), ZoneId.systemDefault())
            .minus(Duration.ofMinutes(minutes.toLong()))
}
