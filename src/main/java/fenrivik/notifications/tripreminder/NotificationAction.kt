/*
 * Actions offered on trip reminders; actionText is the string carried in broadcast intents.
 */
package fenrivik.notifications.tripreminder

enum class NotificationAction(val actionText: String) {
    VIEW_MAPS("VIEW_MAPS"),
    VIEW_TICKET("VIEW_TICKET"),
    DISMISS("DISMISS")
}
