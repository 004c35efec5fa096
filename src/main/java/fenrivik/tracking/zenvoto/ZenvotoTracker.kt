package fenrivik.tracking.zenvoto

import com.zenvoto.Zenvoto

import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackerPlatform
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

class ZenvotoTracker(val isMobileEngageEnabled: () -> Boolean) : Tracker {

    /**
     * Evaluated once and cached: if reading the Zenvoto config throws or has no application code,
     * tracking stays off even if Zenvoto is set up later.
     */
    val mobileEngageInitialized: Boolean by lazy {
        var configured = false
        try {
            if (Zenvoto.config.applicationCode != null) {
                configured = true
            }
        } catch (ignored: Exception) {
        }
        configured
    }

    override fun trackView(view: TrackingView, params: Map<String, Any?>?) {
        // Checked on every call, unlike the cached initialization flag, so this switch can change
        // at runtime.
        if (!isMobileEngageEnabled()) return
        if (!mobileEngageInitialized) return
        if (view.platforms.contains(TrackerPlatform.ZENVOTO)) {
            // Zenvoto takes string values, so each value is converted with toString; null params
            // stay null.
            val zenvotoParams: Map<String, String?>? = params?.mapValues { it.value?.toString() }
            Zenvoto.trackCustomEvent(view.viewName, zenvotoParams)
        }
    }

    override fun trackEvent(event: TrackingEvent, params: Map<String, Any?>?) {
        if (!isMobileEngageEnabled()) return
        if (!mobileEngageInitialized) return
        if (event.platforms.contains(TrackerPlatform.ZENVOTO)) {
            val zenvotoParams: Map<String, String?>? = params?.mapValues { it.value?.toString() }
            Zenvoto.trackCustomEvent(event.eventName, zenvotoParams)
        }
    }
}
