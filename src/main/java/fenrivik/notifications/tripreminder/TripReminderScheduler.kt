/*
 * Declares one entry point, scheduleReminders, for scheduling trip reminders.
 */
package fenrivik.notifications.tripreminder

interface TripReminderScheduler {

    fun scheduleReminders()
}
