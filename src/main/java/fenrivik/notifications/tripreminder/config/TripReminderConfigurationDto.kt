/*
 * Describes the trip reminder JSON that Gson reads from remote config; every SerializedName
 * repeats its property name, so a renamed property keeps its JSON key. Each title map is keyed by
 * language code, and the helper looks it up with the current language. Gson fills missing booleans
 * and ints with false and 0.
 */
package fenrivik.notifications.tripreminder.config

import com.google.gson.annotations.SerializedName

/**
 * The title maps and the action are nullable because the JSON may leave them out; the helper
 * forces them with !! and falls back to defaults when one is absent.
 */
data class TripReminderConfigurationDto(
        @SerializedName("isEnabled") val isEnabled: Boolean,
        @SerializedName("isDepartureReminderEnabled") val isDepartureReminderEnabled: Boolean,
        @SerializedName("isChangeoverReminderEnabled") val isChangeoverReminderEnabled: Boolean,
        @SerializedName("isArrivalReminderEnabled") val isArrivalReminderEnabled: Boolean,
        @SerializedName("isDepartureNotificationPersistent") val isDepartureNotificationPersistent: Boolean,
        @SerializedName("dismissButtonTitles") val dismissButtonTitles: Map<String, String>?,
        @SerializedName("isViewMapsEnabled") val isViewMapsEnabled: Boolean,
        @SerializedName("viewMapsButtonTitles") val viewMapsButtonTitles: Map<String, String>?,
        @SerializedName("isViewTicketEnabled") val isViewTicketEnabled: Boolean,
        @SerializedName("viewTicketButtonTitles") val viewTicketButtonTitles: Map<String, String>?,
        @SerializedName("notificationAction") val notificationAction: NotificationAction?,
        @SerializedName("timeOfDepartureReminder") val timeOfDepartureReminder: Int,
        @SerializedName("timeOfChangeoverReminder") val timeOfChangeoverReminder: Int,
        @SerializedName("timeOfArrivalReminder") val timeOfArrivalReminder: Int,
        @SerializedName("departureReminderTitles") val departureReminderTitles: Map<String, String>?,
        @SerializedName("changeoverReminderTitles") val changeoverReminderTitles: Map<String, String>?,
        @SerializedName("arrivalReminderTitles") val arrivalReminderTitles: Map<String, String>?,
        @SerializedName("isCancelAllShownNotificationsEnabled") val isCancelAllShownNotificationsEnabled: Boolean
) {
    // Gson matches these exact strings; a JSON value naming any other constant leaves
    // notificationAction null, which the helper then treats as a broken config.
    enum class NotificationAction {
        @SerializedName("HOME_TRIPS")
        HOME_TRIPS,
        @SerializedName("TICKET_DETAILS")
        TICKET_DETAILS
    }
}
