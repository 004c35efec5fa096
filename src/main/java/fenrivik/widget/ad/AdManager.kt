/*
 * Places native ad slots at fixed positions in a list and loads their ads one at a time.
 * preloadAds makes a holder for each slot and queues the slot indices. loadItem builds a loader on
 * an IO coroutine for the head of the queue; the loaded listener or the failure listener then
 * removes that head and starts the next, so only one load runs at once. loadingAdIndex tells the
 * loaded listener which holder gets the ad, and destroy resets it so late ads are dropped.
 */
package fenrivik.widget.ad

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.tracking.Tracker
import fenrivik.widget.ad.state.AdStateHolder
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AdManager(
    private val context: Context,
    private val tracker: Tracker,
    private val remoteConfig: RemoteConfig
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    private var loadingAdIndex: Int = -1
    /**
     * Read once at construction, while adInterval reads the interval again on each access.
     */
    private val showAdsEnabled = remoteConfig.getBoolean("flag_should_enable_search_ads")
    // -1 when ads are disabled
    val adInterval get() = if (!showAdsEnabled) -1 else remoteConfig.getInt("config_ad_search_position_interval")
    private val amountOfAdItems = remoteConfig.getInt("config_ad_search_amount")

    val adItems: Map<Int, AdStateHolder>
        get() = indexedAdStateHolders

    private val indexedAdStateHolders by lazy { mutableMapOf<Int, AdStateHolder>() }
    private val onAdReadyListener by lazy { createAdReadyListener() }

    private val adLoadQueue: Queue<Int> = LinkedList()

    fun preloadAds() {
        if (showAdsEnabled) {
            val hasAd = indexedAdStateHolders.isNotEmpty()
            // Skips when holders already exist, so repeat calls do not queue slots twice.
            if (!hasAd && adInterval != 0) {
                var indexForAd = adInterval

                for (items in 0 until amountOfAdItems) {
                    indexedAdStateHolders[indexForAd] = AdStateHolder()
                    adLoadQueue.add(indexForAd)
                    // With an interval of 3, slots land at 3, 7 and 11, leaving 3 items between
                    // ads.
                    indexForAd += adInterval + 1
                }
                loadAdFromQueue()
            }
        }
    }

    fun destroy() {
        cancel()
        for(stateHolderEntry in indexedAdStateHolders) {
            stateHolderEntry.value.destroy()
        }

        loadingAdIndex = -1
    }

    private fun loadAdFromQueue() {
        // Peeks without removing, so the index stays queued until a listener polls it.
        adLoadQueue.firstOrNull()?.let {
            loadItem(it)
        }
    }

    private fun loadItem(indexInList: Int) {
        loadingAdIndex = indexInList
        launch {
            val builder = AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
            builder.forUnifiedNativeAd(onAdReadyListener)
            builder.withAdListener(createGeneralAdListener(indexInList))
            val adLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * A failed load still moves the queue on, leaving that slot's holder without an ad.
     */
    private fun createGeneralAdListener(index: Int) = object : InternalAdListener(tracker, index) {
        override fun onAdFailedToLoad(adError: Int) {
            super.onAdFailedToLoad(adError)
            readyToLoadAnotherAd()
        }
    }

    private fun readyToLoadAnotherAd() {
        adLoadQueue.poll()
        loadAdFromQueue()
    }

    private fun createAdReadyListener(): UnifiedNativeAd.OnUnifiedNativeAdLoadedListener =
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { unifiedNativeAd ->
            if (loadingAdIndex == -1) {
                // After destroy the index is -1, so an ad that arrives late is freed.
                unifiedNativeAd.destroy()
                return@OnUnifiedNativeAdLoadedListener
            }

            // Throws if the loading index has no holder.
            val adStateHolder: AdStateHolder = requireNotNull(indexedAdStateHolders[loadingAdIndex]).apply {
                setAdItem(unifiedNativeAd)
            }

            readyToLoadAnotherAd()
        }
}
