/*
 * Holds one native ad and a waiting callback, so a list item gets the ad whether the ad or the
 * request comes first; destroy releases the ad and blocks any later one.
 */
package fenrivik.widget.ad.state

import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdStateHolder {
  private var nativeAd: UnifiedNativeAd? = null

  private var onAdReadyAction: (((UnifiedNativeAd, Int) -> Unit))? = null
  private var adListPosition = -1
  private var isDestroyed = false

  internal val isLoaded: Boolean
    get() = nativeAd != null

  // Runs the action now if the ad is already loaded, otherwise keeps it until the ad arrives.
  internal fun onAdReady(adListPosition: Int, onAdReadyAction: (UnifiedNativeAd, Int) -> Unit) {
    // The position is stored first so that a waiting action, when setAdItem later runs it,
    // receives the most recent position.
    this.adListPosition = adListPosition

    if (isLoaded) {
      val ad = nativeAd ?: throw IllegalArgumentException("Required value was null.")
      onAdReadyAction(ad, adListPosition)
    } else {
      this.onAdReadyAction = onAdReadyAction
    }
  }

  internal fun setAdItem(ad: UnifiedNativeAd) {
    // Only the first ad is kept; later ads, or any ad after destroy, are ignored.
    if (!isDestroyed && nativeAd == null) {
      nativeAd = ad
      onAdReadyAction?.invoke(ad, adListPosition)
    }
  }

  internal fun destroy() {
    nativeAd?.destroy()
    nativeAd = null
    onAdReadyAction = null
    isDestroyed = true
  }
}
