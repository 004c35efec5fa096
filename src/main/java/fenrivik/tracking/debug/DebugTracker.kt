/*
 * Sends both views and events through one formatting path. log builds a type line, a name line, a
 * comma-joined platform line and one line per parameter, and does nothing when the tracker was
 * created disabled.
 */
package fenrivik.tracking.debug

import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackerPlatform
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

class DebugTracker(private val isEnabled: Boolean) : Tracker {

    override fun trackView(view: TrackingView, params: Map<String, Any?>?) {
        log("view", view.viewName, view.platforms, params)
    }

    override fun trackEvent(event: TrackingEvent, params: Map<String, Any?>?) {
        log("event", event.eventName, event.platforms, params)
    }

    fun log(type: String, name: String, platforms: Array<TrackerPlatform>, params: Map<String, Any?>?) {
        // isEnabled is fixed at construction, so the tracker can't be switched on or off
        // afterwards.
        if (!isEnabled) {
            return
        }
        val eventType = " ║ type: $type"
        val eventName = " ║ name: $name"
        val eventPlatforms = " ║ platforms: ${platforms.joinToString()}"
        // A null map and an empty map both produce no parameter lines, and a null value is
        // formatted as "null".
        if (!params.isNullOrEmpty()) {
            params.forEach { p ->
                val parameter: String = " ║    ${p.key} : ${p.value}"
            }
        }
    }
}
