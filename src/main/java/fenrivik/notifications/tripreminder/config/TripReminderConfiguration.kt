/*
 * Holds the reminder settings read by the scheduler: a master switch, per-type switches and
 * titles, button and action options, and lead times for each reminder type.
 */
package fenrivik.notifications.tripreminder.config

/**
 * The three timeOf values are minutes subtracted from the departure or arrival time; the scheduler
 * rereads this object through its helper on every access.
 */
data class TripReminderConfiguration(
        val isEnabled: Boolean,
        val isDepartureReminderEnabled: Boolean,
        val isChangeoverReminderEnabled: Boolean,
        val isArrivalReminderEnabled: Boolean,
        val isDepartureNotificationPersistent: Boolean,
        val dismissButtonTitle: String,
        val isViewMapsEnabled: Boolean,
        val viewMapsButtonTitle: String,
        val isViewTicketEnabled: Boolean,
        val viewTicketButtonTitle: String,
        val notificationAction: NotificationAction,
        val timeOfDepartureReminder: Int,
        val timeOfChangeoverReminder: Int,
        val timeOfArrivalReminder: Int,
        val departureReminderTitle: String,
        val changeoverReminderTitle: String,
        val arrivalReminderTitle: String,
        val isCancelAllShownNotificationsEnabled: Boolean) {

    enum class NotificationAction {
        HOME_TRIPS,
        TICKET_DETAILS
    }
}
