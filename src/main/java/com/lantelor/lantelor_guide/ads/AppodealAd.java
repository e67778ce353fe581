/*
 * Unlike AdmobAd, Appodeal is driven through static calls, so the class keeps only the activity
 * and the native container; the banner view and the loaded ads live inside the SDK.
 */
package com.lantelor.lantelor_guide.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.lantelor.lantelor_guide.Config;

import java.util.List;

/**
 * Wraps Appodeal banner, native and interstitial ads. Each create method initializes Appodeal with
 * the app key from Config.firebaseData for its own ad type.
 */
public class AppodealAd {

    private Activity activity;
    private FrameLayout nativeLayout;

    public AppodealAd(Activity p_activity) {
        activity = p_activity;
    }

    //BANNER
    public void createBanner(final FrameLayout frameLayout) {
        Appodeal.initialize(activity, Config.firebaseData.getAppodealAppKey(), Appodeal.BANNER_VIEW);
        frameLayout.removeAllViews();
        // The view is added here, and show_banner_ad then asks Appodeal to display it.
        frameLayout.addView(Appodeal.getBannerView(activity));
    }

    public void show_banner_ad() {
        Appodeal.show(activity, Appodeal.BANNER_VIEW);
    }

    //NATIVE
    public void createNative(final FrameLayout frameLayout) {
        // show_native_ad draws into this container, so createNative must run first.
        nativeLayout = frameLayout;
        Appodeal.initialize(activity, Config.firebaseData.getAppodealAppKey(), Appodeal.NATIVE);
    }

    public void show_native_ad() {
        // Does nothing until a native ad has loaded.
        List<NativeAd> nativeAds = Appodeal.getNativeAds(1);
        // An empty list means no ad has loaded; otherwise the first ad replaces whatever the
        // container held.
        if (nativeAds.isEmpty()) return;
        nativeLayout.removeAllViews();
        nativeLayout.addView(new NativeAdViewContentStream(activity, nativeAds.get(0)));
    }

    //INTERSTITIAL
    public void createInterstitial() {
        Appodeal.initialize(activity, Config.firebaseData.getAppodealAppKey(), Appodeal.INTERSTITIAL);
    }

    public void show_interstitial_ad() {
        // The ad is shown only when Appodeal reports it loaded; otherwise the call is dropped.
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Appodeal.show(activity, Appodeal.INTERSTITIAL);
        }
    }
}
