// Stand-in for the Google Mobile Ads (AdMob) SDK (see com.google.android.gms.ads.MobileAds): the
// container that a native ad is drawn in.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    /**
     * Empty here; the SDK binds these views and the ad for impression and click tracking.
     */
    public void setHeadlineView(View view) {
    }

    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
