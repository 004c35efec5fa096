// Stand-in for the Google Mobile Ads (AdMob) AdListener: an ads service, so it loads no ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdImpression() {}

    public void onAdOpened() {}

    public void onAdLeftApplication() {}

    public void onAdClosed() {}
}
