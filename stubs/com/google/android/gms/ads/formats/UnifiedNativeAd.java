// Stand-in for the Google Mobile Ads (AdMob) SDK (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String headline;

    /**
     * Public here; the SDK's class is abstract.
     */
    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
