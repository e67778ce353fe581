// Stand-in for the Appodeal SDK, which is not served here; ad services are not rebuilt. initialize
// with a non-empty app key loads the ad types it names at once (and, as with auto-caching, they
// stay loaded); show logs the type (tag "Appodeal") and fills the banner view.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;
    public static final int NATIVE = 512;

    private static int loadedTypes;
    private static String appKey;
    private static BannerView bannerView;

    /**
     * Marks the types loaded at once, while the SDK fetches ads over the network in the
     * background.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
        if (!TextUtils.isEmpty(appKey)) {
            Appodeal.appKey = appKey;
            loadedTypes |= adTypes;
        }
    }

    public static boolean isLoaded(int adTypes) {
        return (loadedTypes & adTypes) == adTypes;
    }

    public static BannerView getBannerView(Context context) {
        bannerView = new BannerView(context);
        return bannerView;
    }

    /**
     * Only logs and fills the banner text; the SDK displays the actual ad.
     */
    public static boolean show(Activity activity, int adTypes) {
        if (!isLoaded(adTypes)) {
            return false;
        }
        Log.i("Appodeal", "show " + adTypes);
        if (adTypes == BANNER_VIEW && bannerView != null) {
            bannerView.setText("Appodeal banner: " + appKey);
        }
        return true;
    }

    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> ads = new ArrayList<>();
        for (int i = 0; i < count && isLoaded(NATIVE); i++) {
            ads.add(new NativeAd("Appodeal native ad: " + appKey));
        }
        return ads;
    }
}
