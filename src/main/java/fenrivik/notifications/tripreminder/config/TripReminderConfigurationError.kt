/*
 * Error type reported when the trip reminder configuration cannot be used.
 */
package fenrivik.notifications.tripreminder.config

import fenrivik.extension.log.ReportableError

class TripReminderConfigurationError(jsonText: String, throwable: Throwable) : ReportableError(jsonText, throwable)
