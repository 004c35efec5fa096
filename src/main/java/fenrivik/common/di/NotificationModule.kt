/*
 * Builds the notification components, and each call constructs a new instance. The trip reminder
 * scheduler needs a TripReminderConfigurationHelper, so provideTripReminderConfigurationHelper is
 * called first and its result is passed in along with the ticket repository.
 */
package fenrivik.common.di

import android.content.Context

import fenrivik.common.helpers.LocaleHelper
import fenrivik.common.helpers.ResourceHelper
import fenrivik.notifications.breakingnews.BreakingNewsNotifier
import fenrivik.notifications.breakingnews.BreakingNewsNotifierImpl
import fenrivik.notifications.tripreminder.TripReminderScheduler
import fenrivik.notifications.tripreminder.TripReminderSchedulerImpl
import fenrivik.notifications.tripreminder.config.TripReminderConfigurationHelper
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.ticket.TicketRepository

class NotificationModule {

    fun provideTripReminderScheduler(
        context: Context,
        localTicketRepository: TicketRepository,
        tripReminderConfigurationHelper: TripReminderConfigurationHelper
    ): TripReminderScheduler {

        return TripReminderSchedulerImpl(
            context,
            localTicketRepository,
            tripReminderConfigurationHelper
        )
    }

    /**
     * Returns a BreakingNewsNotifierImpl that depends only on the context.
     */
    fun provideBreakingNewsRunnable(
        context: Context
    ): BreakingNewsNotifier {

        return BreakingNewsNotifierImpl(
            context
        )
    }
    /**
     * Combines the remote config, locale helper and resource helper into the configuration object
     * the trip reminder scheduler is built with.
     */
    fun provideTripReminderConfigurationHelper(
        remoteConfig: RemoteConfig,
        localeHelper: LocaleHelper,
        resourceHelper: ResourceHelper
    ): TripReminderConfigurationHelper {

        return TripReminderConfigurationHelper(
            remoteConfig, localeHelper, resourceHelper
        )
    }
}
