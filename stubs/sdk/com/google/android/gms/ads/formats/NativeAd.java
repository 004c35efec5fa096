// Stand-in for the Google Mobile Ads (AdMob) NativeAd: only its Image type, which ads hand out.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
