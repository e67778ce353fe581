/*
 * Wraps the Unity Ads SDK for one activity: a banner placed into a FrameLayout the caller gives,
 * an interstitial and a rewarded video. Each is identified by a placement ID read from
 * Config.firebaseData at every call. The create methods must run first. createBanner stores the
 * loaded banner view that show_banner_ad toggles, while createInterstitial and createRewardedVideo
 * register listeners whose ready events set the two loaded flags. Those flags are cleared on
 * start, finish or error, and only the rewarded video requests a new ad by itself after it
 * finishes.
 */
package com.lantelor.lantelor_guide.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.lantelor.lantelor_guide.Config;

public class UnityAd {

    /**
     * Passed to every SDK initialize, load and show call, and used to post banner changes to the
     * UI thread.
     */
    private Activity activity;
    private IUnityAdsListener listenerInterstitialAd;
    private IUnityAdsListener listenerRewardedVideoAd;
    /**
     * Set by the banner's loaded event and cleared on unload; while it is null, show_banner_ad
     * does nothing.
     */
    private View bannerView;

    private boolean adInterstitialAdLoaded = false;
    private boolean adRewardedVideoAdLoaded = false;

    /**
     * Passed as the test-mode argument to every UnityAds.initialize call here.
     */
    private final Boolean testMode = false;

    public UnityAd(Activity p_activity) {
        activity = p_activity;
    }

    //BANNER
    public void createBanner(final FrameLayout frameLayout) {
        // Initialization is repeated by each create and request method rather than done once.
        UnityAds.initialize(activity, Config.firebaseData.getUnityGameID(), testMode);
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {
                bannerView = view;
                // Clearing first keeps a single banner in the container if the loaded event fires
                // again.
                frameLayout.removeAllViews();
                frameLayout.addView(view);
            }

            @Override
            public void onUnityBannerUnloaded(String placementId) {
                bannerView = null;
            }

            @Override
            public void onUnityBannerShow(String placementId) {}

            @Override
            public void onUnityBannerClick(String placementId) {}

            @Override
            public void onUnityBannerHide(String placementId) {}

            @Override
            public void onUnityBannerError(String message) {}
        });
        // The banner view arrives later through onUnityBannerLoaded, not as a result of this call.
        UnityBanners.loadBanner(activity, Config.firebaseData.getUnityAdBannerUnitId());
    }

    //BANNER 
    public void show_banner_ad(final boolean show) {
        // Returns before the banner has loaded or after it was unloaded.
        if(bannerView == null) return;
        // View changes are posted to the UI thread, so this method can be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(show){
                    if(!bannerView.isEnabled()) bannerView.setEnabled(true);
                    // Only INVISIBLE is turned back to VISIBLE, so a view set to GONE elsewhere
                    // stays GONE.
                    if(bannerView.getVisibility() == View.INVISIBLE) bannerView.setVisibility(View.VISIBLE);
                   
                }else{
                    if(bannerView.isEnabled()) bannerView.setEnabled(false);
                    // INVISIBLE hides the banner but keeps its space in the layout.
                    if(bannerView.getVisibility() != View.INVISIBLE) bannerView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    //INTERSTITIAL
    public void createInterstitial() {
        // The flag is true only between the interstitial's ready event and the next start, finish
        // or error, which clear it whatever placement ID arrives in s.
        listenerInterstitialAd = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                if (s.equals(Config.firebaseData.getUnityAdInterUnitId())) adInterstitialAdLoaded = true;
            }

            @Override
            public void onUnityAdsStart(String s) {
                adInterstitialAdLoaded = false;
            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                adInterstitialAdLoaded = false;
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                adInterstitialAdLoaded = false;
            }
        };
        UnityAds.addListener(listenerInterstitialAd);
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        UnityAds.addListener(listenerInterstitialAd);
        UnityAds.initialize(activity, Config.firebaseData.getUnityGameID(), testMode);
        // Readiness is not returned here; it arrives through onUnityAdsReady, which sets the
        // interstitial flag when the placement matches.
        UnityAds.load(Config.firebaseData.getUnityAdInterUnitId());
    }

    //REWARDED VIDEO AD
    public void createRewardedVideo(final Callback callback) {
        listenerRewardedVideoAd = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                // Events of other placements are not this ad's.
                if (!s.equals(Config.firebaseData.getUnityAdRewardedVideoUnitId())) return;
                adRewardedVideoAdLoaded = true;
                // Called on every ready event of the placement, so it can fire more than once.
                callback.onAdLoaded();
            }

            @Override
            public void onUnityAdsStart(String s) {
                if (!s.equals(Config.firebaseData.getUnityAdRewardedVideoUnitId())) return;
                adRewardedVideoAdLoaded = false;
            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                if (!s.equals(Config.firebaseData.getUnityAdRewardedVideoUnitId())) return;
                adRewardedVideoAdLoaded = false;
                // COMPLETED grants the reward, while SKIPPED and ERROR report false. Any other
                // state sends no reward callback but still reloads.
                if (finishState.equals(UnityAds.FinishState.COMPLETED)){
                    callback.onRewarded(true);
                }else if(finishState.equals(UnityAds.FinishState.SKIPPED)){
                    callback.onRewarded(false);
                }else if(finishState.equals(UnityAds.FinishState.ERROR)){
                    callback.onRewarded(false);
                }
                // Reloading here readies the next rewarded video, and its ready event calls
                // onAdLoaded again.
                requestNewRewardedVideo();
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                // No placement check is made here, unlike the other callbacks, so an error on any
                // placement clears this flag and calls onAdFailedToLoad.
                adRewardedVideoAdLoaded = false;
                callback.onAdFailedToLoad();
            }
        };
        UnityAds.addListener(listenerRewardedVideoAd);
        requestNewRewardedVideo();
    }

    private void requestNewRewardedVideo() {
        UnityAds.addListener(listenerRewardedVideoAd);
        UnityAds.initialize(activity, Config.firebaseData.getUnityGameID(), testMode);
        UnityAds.load(Config.firebaseData.getUnityAdRewardedVideoUnitId());
    }

    /**
     * Lifecycle hooks with empty bodies, so calling them has no effect.
     */
    protected void onMainResume() {
    }

    protected void onMainPause() {
    }

    protected void onMainDestroy() {

    }

    //MAIN
    public void show_interstitial_ad() {
        // Shows without checking is_interstitial_ad_loaded; checking that flag first is left to
        // the caller.
        UnityAds.show(activity,  Config.firebaseData.getUnityAdInterUnitId());

    }

    public void show_rewarded_video_ad() {
        UnityAds.show(activity, Config.firebaseData.getUnityAdRewardedVideoUnitId());
    }

    public boolean is_interstitial_ad_loaded() {
        return adInterstitialAdLoaded;
    }

    public boolean is_rewarded_video_loaded() {
        return adRewardedVideoAdLoaded;
    }

    /**
     * Callbacks for the rewarded video; onRewarded gets true only for a COMPLETED finish.
     */
    public interface Callback {
        void onAdLoaded();

        void onAdFailedToLoad();

        void onRewarded(Boolean ok);
    }

    public interface CallbackInterstitial {
        void onAdLoaded();

        void onFailedToLoad();
    }
}
