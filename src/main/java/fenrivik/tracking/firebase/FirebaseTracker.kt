/*
 * Forwards screen views and events to Firebase Analytics, but only when the view's or event's
 * platform set includes FIREBASE. The view or event name becomes the Firebase event name, and the
 * optional attribute map is turned into a Bundle by the private toBundle extension before logging.
 */
package fenrivik.tracking.firebase

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackerPlatform
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

class FirebaseTracker(context: Context) : Tracker {

    private val firebase: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackView(view: TrackingView, attributes: Map<String, Any?>?) {
        if (view.platforms.contains(TrackerPlatform.FIREBASE)) {
            // A null attribute map is passed through as a null Bundle, so the event is logged with
            // no parameters.
            firebase.logEvent(view.viewName, attributes?.toBundle())
        }
    }

    override fun trackEvent(event: TrackingEvent, attributes: Map<String, Any?>?) {
        if (event.platforms.contains(TrackerPlatform.FIREBASE)) {
            firebase.logEvent(event.eventName, attributes?.toBundle())
        }
    }

    /**
     * Each entry is stored with the Bundle setter matching its runtime type. CharSequence also
     * covers String. Any type not matched, for example Long, throws IllegalArgumentException and
     * the event is not logged.
     */
    private fun Map<String, Any?>.toBundle() = Bundle().apply {
        forEach {
            when (val value = it.value) {
                is Bundle -> putBundle(it.key, value)
                is Boolean -> putBoolean(it.key, value)
                is Byte -> putByte(it.key, value)
                is ByteArray -> putByteArray(it.key, value)
                is Char -> putChar(it.key, value)
                is CharArray -> putCharArray(it.key, value)
                is CharSequence -> putCharSequence(it.key, value)
                is Double -> putDouble(it.key, value)
                is Float -> putFloat(it.key, value)
                is FloatArray -> putFloatArray(it.key, value)
                is Int -> putInt(it.key, value)
                is Short -> putShort(it.key, value)
                is ShortArray -> putShortArray(it.key, value)
                // A null value is kept as a null String entry, so the key still appears in the
                // Bundle.
                null -> putString(it.key, null)
                else -> throw IllegalArgumentException("$value is of a type that is not currently supported")
            }
        }
    }
}
