/*
 * Forwards each view and event, with its extras, to every wrapped tracker in list order.
 */
package fenrivik.tracking

class TrackerGroup(private val trackers: List<Tracker>) : Tracker {

    override fun trackView(view: TrackingView, extras: Map<String, Any?>?) {
        // A tracker that throws stops delivery to those after it.
        trackers.forEach { it.trackView(view, extras) }
    }

    override fun trackEvent(event: TrackingEvent, extras: Map<String, Any?>?) {
        trackers.forEach { it.trackEvent(event, extras) }
    }
}
