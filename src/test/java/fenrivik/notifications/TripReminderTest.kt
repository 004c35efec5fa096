/*
 * Robolectric tests of the reminders for the order Orders.booked stores. The scheduler sets alarms
 * that the shadow alarm manager records. Firing the earliest one and idling the main looper posts
 * a reminder notification whose two actions open the trip details or dismiss it. A second test
 * checks that the time helper keeps the wall-clock time after its subtraction, that a departure
 * only 30 minutes away gets no departure alarm, and that a cancelled trip gets no alarm.
 */
package fenrivik.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import fenrivik.Application
import fenrivik.feature.trip.Orders
import fenrivik.notifications.tripreminder.toZonedDateTimeWithSubtraction
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId as BpZoneId
import org.threeten.bp.ZonedDateTime

/** The reminders of a booked trip: alarms, the notification they show, and its actions. */
@RunWith(RobolectricTestRunner::class)
class TripReminderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val component get() = Application.applicationComponent

    /**
     * Epoch milliseconds for tomorrow at the given local time in the device's zone, for comparison
     * with the alarms' trigger times.
     */
    private fun tomorrowAt(hour: Int, minute: Int) = LocalDate.now().plusDays(1).atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun aTripsRemindersAreSetShownAndTheirActionsOpenTheTripOrDismiss() {
        val orderId = Orders.booked()

        component.tripReminderScheduler().scheduleReminders()

        // An hour before the 06:20 departure, 20 minutes before the 10:20 arrival
        assertEquals(listOf(tomorrowAt(5, 20), tomorrowAt(10, 0)), alarms.scheduledAlarms.map { it.triggerAtMs }.sorted())
        // Fires the earlier alarm, the 05:20 departure reminder; idling then runs the work it
        // posted to the main looper.
        alarms.fireAlarm(alarms.scheduledAlarms.minBy { it.triggerAtMs })
        shadowOf(Looper.getMainLooper()).idle()
        val reminder = notifications.allNotifications.single()
        assertEquals("trip_reminders", reminder.channelId)
        assertEquals(listOf("View ticket", "Dismiss"), reminder.actions.map { it.title.toString() })

        // The first action's pending intent opens the trip details route with the booked order id
        // as an extra.
        reminder.actions[0].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("fenrivik://trip/details", started.data.toString())
        assertEquals(orderId, started.getStringExtra("order_id"))

        // Sending the dismiss action removes the notification.
        reminder.actions[1].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun remindersKeepTheWallClockTimeAndNoneIsSetForThePastOrACancelledTrip() {
        // 10:00 at +02:00 minus 30 minutes becomes 09:30 on the same day in the system zone,
        // keeping the clock reading and not the instant.
        val time = OffsetDateTime.parse("2030-05-01T10:00+02:00").toZonedDateTimeWithSubtraction(30)
        assertEquals(ZonedDateTime.of(2030, 5, 1, 9, 30, 0, 0, BpZoneId.systemDefault()), time)

        Orders.booked()
        val repository = component.ticketRepository()
        // Moving every leg's departure to 30 minutes from now puts the hour-before reminder in the
        // past. Only the alarm 20 minutes before the unchanged 10:20 arrival remains, at 10:00
        // tomorrow.
        val soon = OffsetDateTime.now().plusMinutes(30)
        val ticket = repository.readUserTickets().single()
        repository.saveUserTickets(listOf(ticket.copy(legs = ticket.legs.map { it.copy(departureAt = soon) })))
        component.tripReminderScheduler().scheduleReminders()
        assertEquals(listOf(tomorrowAt(10, 0)), alarms.scheduledAlarms.map { it.triggerAtMs })

        // The cancelled copy keeps the original legs, so the empty alarm list comes from the
        // cancellation and not from past times; it also shows that rescheduling clears the alarm
        // set just before.
        repository.saveUserTickets(listOf(ticket.copy(isCancelled = true)))
        component.tripReminderScheduler().scheduleReminders()
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
