/*
 * Builds the trip reminder settings from the remote config key config_trip_reminder, with fixed
 * defaults when that value cannot be used. getConfiguration fetches the raw string, parses it with
 * Gson into the DTO, picks each title for the current language code and maps the action enum. If
 * parsing fails or a required map or action is missing, the error is reported through
 * logErrorWithReport and getDefaultConfiguration is returned. The only state kept between calls is
 * the lazily created Gson instance.
 */
package fenrivik.notifications.tripreminder.config

import androidx.annotation.VisibleForTesting

import com.google.gson.Gson

import fenrivik.base.R
import fenrivik.common.helpers.LocaleHelper
import fenrivik.common.helpers.ResourceHelper
import fenrivik.extension.log.logErrorWithReport
import fenrivik.remoteconfig.RemoteConfig

class TripReminderConfigurationHelper(
        val remoteConfig: RemoteConfig,
        val localeHelper: LocaleHelper,
        val resourceHelper: ResourceHelper
) {
    /**
     * Created on first parse and reused for every later one.
     */
    val gson by lazy { Gson() }

    internal fun getConfiguration(): TripReminderConfiguration {
        // Read once and used as the key into every title map; a language absent from a map yields
        // an empty title through orEmpty rather than an error.
        val currentLanguage = localeHelper.currentLanguage.code

        // A null here means parsing already failed and was reported, or Gson got empty text, so
        // defaults are returned without a second report.
        val dto = fetchConfiguration() ?: return getDefaultConfiguration()

        // Each !! turns a missing map or action into a NullPointerException caught below, so one
        // absent field replaces the whole result with defaults instead of only that field.
        return try {
            TripReminderConfiguration(
                    isEnabled = dto.isEnabled,
                    isDepartureReminderEnabled = dto.isDepartureReminderEnabled,
                    isChangeoverReminderEnabled = dto.isChangeoverReminderEnabled,
                    isArrivalReminderEnabled = dto.isArrivalReminderEnabled,
                    isDepartureNotificationPersistent = dto.isDepartureNotificationPersistent,
                    dismissButtonTitle = dto.dismissButtonTitles!![currentLanguage].orEmpty(),
                    isViewMapsEnabled = dto.isViewMapsEnabled,
                    viewMapsButtonTitle = dto.viewMapsButtonTitles!![currentLanguage].orEmpty(),
                    isViewTicketEnabled = dto.isViewTicketEnabled,
                    viewTicketButtonTitle = dto.viewTicketButtonTitles!![currentLanguage].orEmpty(),
                    notificationAction = dto.notificationAction!!.mapAction(),
                    timeOfDepartureReminder = dto.timeOfDepartureReminder,
                    timeOfChangeoverReminder = dto.timeOfChangeoverReminder,
                    timeOfArrivalReminder = dto.timeOfArrivalReminder,
                    departureReminderTitle = dto.departureReminderTitles!![currentLanguage].orEmpty(),
                    changeoverReminderTitle = dto.changeoverReminderTitles!![currentLanguage].orEmpty(),
                    arrivalReminderTitle = dto.arrivalReminderTitles!![currentLanguage].orEmpty(),
                    isCancelAllShownNotificationsEnabled = dto.isCancelAllShownNotificationsEnabled
            )
        } catch (e: Exception) {
            // Reports the parsed DTO through the data class toString, which lists every field, so
            // the report shows which one was null.
            logErrorWithReport(TripReminderConfigurationError(dto.toString(), e))
            getDefaultConfiguration()
        }
    }

    /**
     * Because the when is an expression, adding a DTO constant without a branch here fails to
     * compile, which keeps the two enums in step.
     */
    fun TripReminderConfigurationDto.NotificationAction.mapAction(): TripReminderConfiguration.NotificationAction {
        return when (this) {
            TripReminderConfigurationDto.NotificationAction.HOME_TRIPS -> TripReminderConfiguration.NotificationAction.HOME_TRIPS
            TripReminderConfigurationDto.NotificationAction.TICKET_DETAILS -> TripReminderConfiguration.NotificationAction.TICKET_DETAILS
        }
    }

    fun fetchConfiguration(): TripReminderConfigurationDto? {
        val jsonText = remoteConfig.getString("config_trip_reminder")

        return parseConfigurationJson(jsonText)
    }

    @VisibleForTesting
    internal fun parseConfigurationJson(jsonText: String, throwOnError: Boolean = false): TripReminderConfigurationDto? {
        return try {
            gson.fromJson(jsonText, TripReminderConfigurationDto::class.java)
        } catch (e: Exception) {
            if (throwOnError) {
                throw e
            } else {
                logErrorWithReport(TripReminderConfigurationError(jsonText, e))
                null
            }
        }
    }

    /**
     * All reminders and buttons are on, the departure notification is persistent, cancelling shown
     * notifications is off, and the reminder times are 60, 20 and 20. Titles come from Android
     * string resources, so they follow the device locale rather than the remote title maps.
     */
    fun getDefaultConfiguration(): TripReminderConfiguration {
        return TripReminderConfiguration(
                isEnabled = true,
                isDepartureReminderEnabled = true,
                isChangeoverReminderEnabled = true,
                isArrivalReminderEnabled = true,
                isDepartureNotificationPersistent = true,
                dismissButtonTitle = resourceHelper.getString(R.string.push_notification_action_dismiss),
                isViewMapsEnabled = true,
                viewMapsButtonTitle = resourceHelper.getString(R.string.push_notification_action_view_maps),
                isViewTicketEnabled = true,
                viewTicketButtonTitle = resourceHelper.getString(R.string.push_notification_action_view_ticket),
                notificationAction = TripReminderConfiguration.NotificationAction.HOME_TRIPS,
                timeOfDepartureReminder = 60,
                timeOfChangeoverReminder = 20,
                timeOfArrivalReminder = 20,
                departureReminderTitle = resourceHelper.getString(R.string.push_notification_start_trip_text),
                changeoverReminderTitle = resourceHelper.getString(R.string.push_notification_changeover_text),
                arrivalReminderTitle = resourceHelper.getString(R.string.push_notification_end_trip_text),
                isCancelAllShownNotificationsEnabled = false
        )
    }
}
