/*
 * Records screen views and events, each with an optional map of extras.
 */
package fenrivik.tracking

interface Tracker {
    fun trackView(view: TrackingView, extras: Map<String, Any?>? = null)
    fun trackEvent(event: TrackingEvent, extras: Map<String, Any?>? = null)
}
