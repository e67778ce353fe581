package com.lantelor.lantelor_guide.ads;

import android.app.Activity;
import android.content.Intent;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.lantelor.lantelor_guide.Config;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Wraps AdColony interstitial and rewarded ads. Both ad maps are static, so every instance uses the
 * maps made by the most recent create call.
 */
public class AdColonyAd {

    private Activity activity;

    private static Map<String, AdColonyInterstitial> _ad_caller;
    private static Map<String, AdColonyInterstitial> _ad_caller_reward;
    private JSONObject _config = null;
    private AdColonyInterstitialListener adColonyInterstitialListener;
    private AdColonyInterstitialListener adColonyRewardListener;

    private boolean adInterstitialAdLoaded = false;
    private boolean adRewardedVideoAdLoaded = false;

    public AdColonyAd(Activity p_activity) {
        activity = p_activity;

    }

    //******************************************************** Interstitial Ad ********************************************************
    //Create Interstitial Ad
    public void createInterstitial() {
        // A new map on each call drops any ads cached by an earlier call.
        this._ad_caller = new HashMap<String, AdColonyInterstitial>();
        AdColonyAppOptions appOptions = new AdColonyAppOptions();
        AdColony.configure(activity, appOptions, Config.firebaseData.getAdColonyAppId(), Config.firebaseData.getAdColonyInterUnitIdId());

        // Caches filled ads by zone and requests a new one when the current ad opens or expires
        adColonyInterstitialListener =
                new AdColonyInterstitialListener() {
                    @Override
                    public void onRequestFilled(AdColonyInterstitial p_ad) {
                        // Fills are keyed by zone id. Show methods look up only the configured
                        // zone, so fills for other zones are never shown.
                        _ad_caller.put(p_ad.getZoneID(), p_ad);
                        AdColonyAd.this.adInterstitialAdLoaded = true;
                    }

                    @Override
                    public void onRequestNotFilled(AdColonyZone zone) {
                        AdColonyAd.this.adInterstitialAdLoaded = false;
                    }

                    @Override
                    public void onOpened(AdColonyInterstitial p_ad) {
                        AdColonyAd.this.adInterstitialAdLoaded = false;
                        requestNewInterstitial();
                    }

                    @Override
                    public void onExpiring(AdColonyInterstitial p_ad) {
                        AdColonyAd.this.adInterstitialAdLoaded = false;
                        // The expired ad stays in the map until the next fill for the same zone
                        // overwrites it.
                        requestNewInterstitial();
                    }
                };

        // This must run after the listener is assigned, because requestNewInterstitial passes that
        // field.
        requestNewInterstitial();

    }

    private void requestNewInterstitial() {
        AdColony.requestInterstitial(Config.firebaseData.getAdColonyInterUnitIdId(), adColonyInterstitialListener);
    }

    //******************************************************** RewardedVideo Ad ********************************************************
    //Create RewardedVideo Ad
    public void createRewardedVideo(Callback cb) {
        this._ad_caller_reward = new HashMap<String, AdColonyInterstitial>();

        AdColonyAppOptions appOptions = new AdColonyAppOptions();
        AdColony.configure(activity, appOptions, Config.firebaseData.getAdColonyAppId(), Config.firebaseData.getAdColonyRewardIdUnitIdId());

        // The reward listener is global to AdColony. It reports whether the video was watched.
        AdColony.setRewardListener(new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward adColonyReward) {
                cb.onRewarded(adColonyReward.success());
            }
        });

        // Caches filled ads by zone and requests a new one once the current ad is opened
        adColonyRewardListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial p_ad) {
                _ad_caller_reward.put(p_ad.getZoneID(), p_ad);
                AdColonyAd.this.adRewardedVideoAdLoaded = true;
                cb.onAdLoaded();
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                AdColonyAd.this.adRewardedVideoAdLoaded = false;
                cb.onAdFailedToLoad();
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                AdColonyAd.this.adRewardedVideoAdLoaded = false;
            }

            @Override
            public void onOpened(AdColonyInterstitial p_ad) {
                AdColonyAd.this.adRewardedVideoAdLoaded = false;
                // Rewarded ads, like interstitials, are reloaded as soon as one opens.
                requestNewRewardedVideo();
            }
        };

        requestNewRewardedVideo();
    }

    private void requestNewRewardedVideo() {
        AdColony.requestInterstitial(Config.firebaseData.getAdColonyRewardIdUnitIdId(), adColonyRewardListener);
    }

    //******************************************************** General Methods ********************************************************
    //Show Interstitial Ad
    public void show_interstitial_ad() {
        // Runs on the UI thread. It does nothing until createInterstitial has run and a fill has
        // arrived for the configured zone, and the shown ad is not removed from the map.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_ad_caller != null && _ad_caller.containsKey(Config.firebaseData.getAdColonyInterUnitIdId())) {
                    AdColonyInterstitial ad = _ad_caller.get(Config.firebaseData.getAdColonyInterUnitIdId());
                    ad.show();
                }
            }
        });
    }

    //Show RewardedVideo Ad
    public void show_rewarded_video_ad() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_ad_caller_reward.containsKey(Config.firebaseData.getAdColonyRewardIdUnitIdId())) {
                    AdColonyInterstitial ad = _ad_caller_reward.get(Config.firebaseData.getAdColonyRewardIdUnitIdId());
                    ad.show();
                }
            }
        });
    }

    //Is Interstitial Ad Loaded
    public boolean is_interstitial_ad_loaded() {
        // True after a fill. False after no-fill, open or expiry.
        return this.adInterstitialAdLoaded;
    }

    //Is RewardedVideo Ad Loaded
    public boolean is_rewarded_video_loaded() {
        return this.adRewardedVideoAdLoaded;
    }


    /**
     * ACTIVITY EVENTS
     */
    protected void onMainResume() {
    }

    /**
     * These lifecycle hooks are no-ops.
     */
    protected void onMainDestroy() {
    }

    protected void onMainPause() {
    }

    protected void onMainActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // CALLBACKS
    public interface Callback {
        void onAdLoaded();

        void onAdFailedToLoad();

        /**
         * True when the video was watched.
         */
        void onRewarded(Boolean rewarded);
    }

    public interface CallbackInterstitial {
        void onAdLoaded();

        void onFailedToLoad();
    }
}
