/*
 * Reports each callback of one ad request to the Tracker as a search ad event, tagged with the
 * list position the ad was requested for. Every callback sends the same params map built at
 * construction. Only the failure callback adds an error code, and it adds it to a copy of that
 * map.
 */
package fenrivik.widget.ad

import com.google.android.gms.ads.AdListener
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

internal open class InternalAdListener(
    private val tracker: Tracker,
    itemAdapterPosition: Int
) : AdListener() {

    /**
     * Nothing in this class writes to this map after construction, so every event carries only the
     * position.
     */
    private val params: MutableMap<String, Int> = mutableMapOf("ad_list_position" to itemAdapterPosition)

    override fun onAdLoaded() {
        tracker.trackEvent(TrackingEvent.SEARCH_AD_LOADED, params)
    }

    override fun onAdFailedToLoad(error: Int) {
        // The error code is added to a copy of the shared map, so only the failure event carries
        // it.
        val failureParams = params.toMutableMap()
        failureParams["error_code"] = error
        tracker.trackEvent(TrackingEvent.SEARCH_AD_FAILED_TO_LOAD, failureParams)
    }

    override fun onAdImpression() {
        tracker.trackEvent(TrackingEvent.SEARCH_AD_IMPRESSION, params)
    }

    override fun onAdOpened() {
        tracker.trackEvent(TrackingEvent.SEARCH_AD_OPENED, params)
    }

    override fun onAdLeftApplication() {
        tracker.trackEvent(TrackingEvent.SEARCH_AD_LEFT_APPLICATION, params)
    }

    override fun onAdClosed() {
        tracker.trackEvent(TrackingEvent.SEARCH_AD_CLOSED, params)
    }
}
