/*
 * Each ad type has a create method that builds and requests the ad, and a show method that only
 * changes visibility or shows an ad already loaded. The fields stay null until their create method
 * runs, and every show method and lifecycle hook checks for that. The interstitial requests its
 * successor whenever it closes, and the banner needs the activity's resume, pause and destroy
 * forwarded to it.
 */
package com.lantelor.lantelor_guide.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lantelor.lantelor_guide.Config;

/**
 * Wraps AdMob banner, native and interstitial ads. The ad unit IDs are read from
 * Config.firebaseData, so it must be set before any create method runs.
 */
public class AdmobAd {

    private Activity activity;
    private AdView adView;
    private FrameLayout nativeLayout;
    private InterstitialAd interstitialAd;

    public AdmobAd(Activity p_activity) {
        activity = p_activity;
    }

    //BANNER
    public void createBanner(final FrameLayout frameLayout) {
        // Initializing on every create call lets any one ad type be used alone.
        MobileAds.initialize(activity);
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Config.firebaseData.getAdmobBannerUnitId());
        // Clearing the container means a second createBanner replaces the old view instead of
        // stacking a new one beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void show_banner_ad(final boolean show) {
        if (adView == null) return;
        // INVISIBLE keeps the banner's space in the layout, so hiding it does not shift the views
        // around it.
        adView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    //NATIVE
    public void createNative(final FrameLayout frameLayout) {
        MobileAds.initialize(activity);
        nativeLayout = frameLayout;
        AdLoader adLoader = new AdLoader.Builder(activity, Config.firebaseData.getAdmobNativeUnitId())
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The view shows only the headline, which is registered with
                        // setHeadlineView before setNativeAd binds the ad to the view.
                        UnifiedNativeAdView nativeAdView = new UnifiedNativeAdView(activity);
                        TextView headline = new TextView(activity);
                        headline.setText(unifiedNativeAd.getHeadline());
                        nativeAdView.addView(headline);
                        nativeAdView.setHeadlineView(headline);
                        nativeAdView.setNativeAd(unifiedNativeAd);
                        frameLayout.removeAllViews();
                        frameLayout.addView(nativeAdView);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void show_native_ad(final boolean show) {
        // Hides the container, not the ad; a call before createNative does nothing.
        if (nativeLayout == null) return;
        nativeLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    //INTERSTITIAL
    public void createInterstitial() {
        MobileAds.initialize(activity);
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(Config.firebaseData.getAdmobInterUnitId());
        // An AdMob interstitial shows once: the next one is requested when it closes.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // The listener is set before the first request, so every close, the first one included,
        // asks for the next ad.
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void show_interstitial_ad() {
        // A call made before the ad has loaded shows nothing and is not retried.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * ACTIVITY EVENTS
     */
    public void onMainResume() {
        // Only the banner takes lifecycle calls; the native ad and the interstitial get none here.
        if (adView != null) adView.resume();
    }

    public void onMainPause() {
        if (adView != null) adView.pause();
    }

    public void onMainDestroy() {
        if (adView != null) adView.destroy();
    }
}
