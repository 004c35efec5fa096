/*
 * Builds the notifications that the trip reminder receiver posts. create uses the departure
 * builder for departure reminders and the simple builder for every other type. The departure
 * builder reads the configuration to decide persistence, the tap target and which action buttons
 * to add. Each button is a broadcast PendingIntent aimed at
 * TripReminderActionHandlerBroadcastReceiver, made by createActionPendingIntent with a request
 * code of the model id plus a fixed offset per button. Both builders use the trip reminders
 * channel and the default notification sound, and show the title and body in expanded big-text
 * style.
 */
package fenrivik.notifications.tripreminder

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import fenrivik.base.R
import fenrivik.common.presentation.Route
import fenrivik.extension.isResolvable
import fenrivik.notifications.ChannelFactory
import fenrivik.notifications.tripreminder.config.TripReminderConfiguration

object TripReminderNotificationFactory {

    fun create(
        context: Context,
        reminderModel: ReminderModel,
        configuration: TripReminderConfiguration
    ) = when (reminderModel.type) {
        ReminderModel.Type.DEPARTURE_REMINDER -> createDepartureNotification(
            context,
            reminderModel,
            configuration
        )
        else -> createSimpleReminderNotification(context, reminderModel)
    }

    /**
     * Always auto-cancels on tap and opens the trip details route for the order, whatever the
     * configuration says.
     */
    fun createSimpleReminderNotification(
        context: Context,
        model: ReminderModel
    ): Notification {
        val builder = NotificationCompat.Builder(context, ChannelFactory.Type.TRIP_REMINDERS.id)
            .setSmallIcon(R.drawable.ic_logo_24)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setStyle(
                NotificationCompat
                    .BigTextStyle()
                    .setBigContentTitle(model.title)
                    .bigText(model.body)
            )

        val route = Route.TripDetails(model.orderId)
        val routeIntent = route.toIntent(context.packageName)

        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                0,
                routeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        return builder.build()
    }

    fun createDepartureNotification(
        context: Context,
        model: ReminderModel,
        configuration: TripReminderConfiguration
    ): Notification {
        // When persistent, the notification is ongoing and not auto-cancelled, so tapping it does
        // not remove it. That is why the dismiss button is added only in that case.
        val builder = NotificationCompat.Builder(context, ChannelFactory.Type.TRIP_REMINDERS.id)
            .setSmallIcon(R.drawable.ic_logo_24)
            .setOngoing(configuration.isDepartureNotificationPersistent)
            .setAutoCancel(configuration.isDepartureNotificationPersistent.not())
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setStyle(
                NotificationCompat
                    .BigTextStyle()
                    .setBigContentTitle(model.title)
                    .bigText(model.body)
            )

        // HOME_TRIPS opens the trips home screen, and TICKET_DETAILS opens the details for this
        // reminder's order.
        val intent = when (configuration.notificationAction) {
            TripReminderConfiguration.NotificationAction.HOME_TRIPS ->
                Route.HomeTrips.toIntent(context.packageName)

            TripReminderConfiguration.NotificationAction.TICKET_DETAILS ->
                Route.TripDetails(model.orderId).toIntent(context.packageName)
        }

        builder.setContentIntent(
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        )

        // Buttons are added in the order maps, ticket, dismiss, which is the order they appear in.
        // The maps button also needs a valid departure location.
        if (model.isDepartureLocationValid() && configuration.isViewMapsEnabled) {
            addMapsAction(builder, context, model, configuration)
        }

        if (configuration.isViewTicketEnabled) {
            addViewTicketAction(builder, context, model, configuration)
        }

        if (configuration.isDepartureNotificationPersistent) {
            addDismissAction(builder, context, model, configuration)
        }

        return builder.build()
    }

    fun addMapsAction(
        builder: NotificationCompat.Builder,
        context: Context,
        model: ReminderModel,
        configuration: TripReminderConfiguration
    ) {
        // For example, latitude 52.5 and longitude 13.4 give geo:0,0?q=52.5,13.4(Destination). The
        // q query asks the map app to show that point, labelled Destination.
        val mapsUri = Uri.parse(
            "geo:0,0?q=${model.departureLocationLatitude},${model.departureLocationLongitude}(Destination)"
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, mapsUri)

        // If the check fails, no maps button is added and the other buttons are unaffected.
        if (mapIntent.isResolvable(context).not()) return

        val pendingIntent = createActionPendingIntent(
            context = context,
            id = model.id,
            offset = 1,
            action = NotificationAction.VIEW_MAPS,
            actionIntent = mapIntent
        )

        builder.addAction(
            0,
            configuration.viewMapsButtonTitle,
            pendingIntent
        )
    }

    fun addViewTicketAction(
        builder: NotificationCompat.Builder,
        context: Context,
        model: ReminderModel,
        configuration: TripReminderConfiguration
    ) {
        // Opens the same trip details route as a tap on the simple reminder, but through the
        // action handler broadcast rather than directly.
        val route = Route.TripDetails(model.orderId)
        val routeIntent = route.toIntent(context.packageName)
        val pendingIntent = createActionPendingIntent(
            context = context,
            id = model.id,
            offset = 2,
            action = NotificationAction.VIEW_TICKET,
            actionIntent = routeIntent
        )

        builder.addAction(
            0,
            configuration.viewTicketButtonTitle,
            pendingIntent
        )
    }

    fun addDismissAction(
        builder: NotificationCompat.Builder,
        context: Context,
        model: ReminderModel,
        configuration: TripReminderConfiguration
    ) {
        // There is no intent to forward, so the DISMISS action alone tells the handler what to do.
        val pendingIntent = createActionPendingIntent(
            context = context,
            id = model.id,
            offset = 3,
            action = NotificationAction.DISMISS,
            actionIntent = null
        )

        builder.addAction(
            0,
            configuration.dismissButtonTitle,
            pendingIntent
        )
    }

    /**
     * For example, model id 100 gives request codes 101 for maps, 102 for the ticket and 103 for
     * dismiss.
     */
    fun createActionPendingIntent(
        context: Context,
        id: Int,
        offset: Int,
        action: NotificationAction,
        actionIntent: Intent?
    ): PendingIntent {
        val broadcastIntent = TripReminderActionHandlerBroadcastReceiver.newIntent(
            context = context,
            id = id,
            action = action,
            intent = actionIntent
        )

        // The offset keeps each action's request code distinct for the same notification
        return PendingIntent.getBroadcast(
            context,
            id + offset,
            broadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
