/*
 * Rebuilds the local trip reminder alarms from the tickets stored on the device. scheduleReminders
 * reads every ticket, cancels the alarms of all of them, then schedules new ones only for tickets
 * that are not cancelled. Within a ticket the legs are sorted by departure: the first leg gets a
 * departure reminder, each later leg a changeover reminder, and the ticket gets one arrival
 * reminder. Each alarm id is the hash of its trigger time, so the cancel methods recompute the
 * same times with the same configured offsets to find those alarms. Configuration switches decide
 * which reminder types are set, and trigger times that are already past are skipped.
 */
package fenrivik.notifications.tripreminder

import android.content.Context
import fenrivik.base.R
import fenrivik.model.LegModel
import fenrivik.model.TicketModel
import fenrivik.notifications.tripreminder.config.TripReminderConfiguration
import fenrivik.notifications.tripreminder.config.TripReminderConfigurationHelper
import fenrivik.repository.ticket.TicketRepository
import org.threeten.bp.ZonedDateTime

internal class TripReminderSchedulerImpl(private val context: Context,
                                         private val localTicketRepository: TicketRepository,
                                         private val tripReminderConfigurationHelper: TripReminderConfigurationHelper) : TripReminderScheduler {
    /**
     * Not cached: each read calls the helper again, so one scheduling pass fetches the
     * configuration several times.
     */
    private val configuration: TripReminderConfiguration
        get() = tripReminderConfigurationHelper.getConfiguration()

    override fun scheduleReminders() {
        val localTickets = localTicketRepository.readAllTickets()

        // Cancelled tickets still have their old alarms removed below but get no new ones.
        val currentTickets = localTickets.filterNot { currentTicket ->
            currentTicket.isCancelled
        }

        //cancel previously scheduled reminders of all tickets
        localTickets.forEach { cancelNotifications(it) }
        currentTickets.forEach {
            scheduleNotifications(it)
        }
    }

    private fun scheduleNotifications(ticket: TicketModel) {
        // Sorting makes the earliest leg the departure leg; a ticket with no legs gets only the
        // arrival reminder.
        val legs = ticket.legs.sortedBy { it.departureAt }

        legs.forEachIndexed { index, leg ->
            when (index) {
                0 -> {
                    scheduleDepartureReminder(leg, ticket)
                }
                else -> { scheduleChangeoverReminder(leg, ticket) }
            }
        }

        scheduleArrivalReminder(ticket)
    }

    private fun cancelNotifications(ticket: TicketModel) {
        // Same sort as in scheduleNotifications, so the ids recomputed here belong to the legs
        // that got each reminder type.
        val legs = ticket.legs.sortedBy { it.departureAt }

        legs.firstOrNull()?.let { cancelDepartureReminder(it) }
        legs.drop(1).forEach { cancelChangeoverReminder(it) }
        cancelArrivalReminder(ticket)
    }

    // Remove existing departure reminder of the leg
    private fun cancelDepartureReminder(leg: LegModel) {
        // Example: a departure at 10:00+01:00 with a 30-minute offset gives 09:30 in the device
        // zone, the same time scheduleDepartureReminder used for the id.
        val departureTime = leg.departureAt.toZonedDateTimeWithSubtraction(configuration.timeOfDepartureReminder)

        TripReminderAlarmManager.cancelAlarm(context, departureTime.asReminderId())

    }

    private fun scheduleDepartureReminder(leg: LegModel, ticket: TicketModel) {
        //Make sure that we want to show this type of notification
        if (!configuration.isDepartureReminderEnabled) return

        val departureTime = leg.departureAt.toZonedDateTimeWithSubtraction(configuration.timeOfDepartureReminder)

        // Only the departure reminder carries the leg's coordinates.
        scheduleReminder(departureTime, ticket.orderId,
                configuration.departureReminderTitle , getBodyTextForStartTrip(ticket, leg),
                ReminderModel.Type.DEPARTURE_REMINDER, leg.departureLocation?.latitude, leg.departureLocation?.longitude)
    }

    private fun cancelChangeoverReminder(leg: LegModel) {
        val changeoverTime = leg.departureAt.toZonedDateTimeWithSubtraction(configuration.timeOfChangeoverReminder)
        TripReminderAlarmManager.cancelAlarm(context, changeoverTime.asReminderId())
    }

    //Schedule local push for a leg following the first one
    private fun scheduleChangeoverReminder(leg: LegModel, ticket: TicketModel) {

        //Make sure that we want to show this type of notification
        if (!configuration.isChangeoverReminderEnabled) return

        val changeoverTime = leg.departureAt.toZonedDateTimeWithSubtraction(configuration.timeOfChangeoverReminder)

        scheduleReminder(changeoverTime, ticket.orderId, configuration.changeoverReminderTitle ,
                getBodyTextForChangeover(leg), ReminderModel.Type.CHANGEOVER_REMINDER)
    }

    private fun cancelArrivalReminder(ticket: TicketModel) {
        // The arrival reminder uses the ticket's arrivalAt, not the last leg's time.
        val arrivalTime = ticket.arrivalAt.toZonedDateTimeWithSubtraction(configuration.timeOfArrivalReminder)
        TripReminderAlarmManager.cancelAlarm(context, arrivalTime.asReminderId())
    }

    private fun scheduleArrivalReminder(ticket: TicketModel) {
        //Make sure that we want to show this type of notification
        if (!configuration.isArrivalReminderEnabled) return

        val arrivalTime = ticket.arrivalAt.toZonedDateTimeWithSubtraction(configuration.timeOfArrivalReminder)

        scheduleReminder(arrivalTime, ticket.orderId, configuration.arrivalReminderTitle,
                getBodyTextForFinishingTrip(ticket), ReminderModel.Type.ARRIVAL_REMINDER)

    }

    /**
     * Shared by all three reminder types. The master switch isEnabled is checked here, so with it
     * off nothing is scheduled even when a per-type switch is on; a time not after now is dropped
     * without any signal.
     */
    private fun scheduleReminder(time: ZonedDateTime, orderId: String, title: String,
                                 body: String, type: ReminderModel.Type, latitude: Double? = null, longitude: Double? = null) {

        //Take feature toggle into account
        if (!configuration.isEnabled) return

        //Don't set up alarm for past time
        if (time.isAfter(ZonedDateTime.now())) {

            // Missing coordinates become 0.0, which is what the changeover and arrival reminders
            // always pass.
            val reminderModel = ReminderModel(
                    id = time.asReminderId(),
                    title = title,
                    body = body,
                    type = type,
                    orderId = orderId,
                    time = time,
                    departureLocationLatitude = latitude ?: 0.0,
                    departureLocationLongitude = longitude ?: 0.0)

            TripReminderAlarmManager.scheduleAlarm(context, reminderModel)
        }
    }

    private fun getArrivalInformation(ticket: TicketModel) =
            "${context.getString(R.string.push_notification_to_trip_text)} ${ticket.arrivalName} ${ticket.arrivalAt.toLocalTime()}"

    private fun getDepartureInformation(leg: LegModel) =
            "${leg.departureName}, ${leg.departureAt.toLocalTime()}, "

    /**
     * Returns the platform part only for metadata that is non-null, non-empty and not the text
     * "null" in any case; otherwise the body leaves it out.
     */
    private fun getPlatformInformation(leg: LegModel): String {
        val metaData = leg.departureMetadata
        return when {
            !metaData.isNullOrEmpty() && !metaData.equals("null", ignoreCase = true) -> "${context.getString(R.string.push_notification_platform_text)} $metaData, "
            else -> ""
        }
    }

    /**
     * Example: departureName A at 10:00, metadata 4, transport X and a ticket arriving at B at
     * 12:00 give "A, 10:00, <platform text> 4, X <to-trip text> B 12:00".
     */
    private fun getBodyTextForStartTrip(ticket: TicketModel, leg: LegModel) =
            "${getDepartureInformation(leg)}${getPlatformInformation(leg)}${leg.transportName} ${getArrivalInformation(ticket)}"

    private fun getBodyTextForChangeover(leg: LegModel) =
            "${getDepartureInformation(leg)}${getPlatformInformation(leg)}${leg.transportName}"

    /**
     * Uses ticket-level names, so the arrival body names the whole trip's origin and destination,
     * not a single leg.
     */
    private fun getBodyTextForFinishingTrip(ticket: TicketModel) =
            "${ticket.departureName} ${context.getString(R.string.push_notification_to_trip_text)} ${ticket.arrivalName}, ${ticket.arrivalAt.toLocalTime()}"
}
