// Stand-in for the Google Mobile Ads (AdMob) UnifiedNativeAdView: a frame that holds the asset
// views of a native ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private View iconView;
    private View headlineView;
    private View bodyView;
    private View advertiserView;
    private View priceView;
    private View callToActionView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getIconView() { return iconView; }

    public void setIconView(View view) { iconView = view; }

    public View getHeadlineView() { return headlineView; }

    public void setHeadlineView(View view) { headlineView = view; }

    public View getBodyView() { return bodyView; }

    public void setBodyView(View view) { bodyView = view; }

    public View getAdvertiserView() { return advertiserView; }

    public void setAdvertiserView(View view) { advertiserView = view; }

    public View getPriceView() { return priceView; }

    public void setPriceView(View view) { priceView = view; }

    public View getCallToActionView() { return callToActionView; }

    public void setCallToActionView(View view) { callToActionView = view; }

    /**
     * Only stores the ad. The Mobile Ads SDK's view also registers it, so impressions and clicks
     * on the asset views get tracked; nothing is tracked here.
     */
    public void setNativeAd(UnifiedNativeAd ad) { nativeAd = ad; }
}
