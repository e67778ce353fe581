// Stand-in for the AdColony SDK (see AdColony): show logs the zone (tag "AdColony"), opens the ad
// and tells the reward listener that the video played to its end. An ad shows once.
package com.adcolony.sdk;

import android.util.Log;

public class AdColonyInterstitial {
    private final String zoneId;
    private final AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public String getZoneID() {
        return zoneId;
    }

    /**
     * Reports the open and the reward at once, showing nothing, while the SDK starts a full-screen
     * ad.
     */
    public boolean show() {
        if (shown) {
            return false;
        }
        shown = true;
        Log.i("AdColony", "show " + zoneId);
        listener.onOpened(this);
        if (AdColony.getRewardListener() != null) {
            AdColony.getRewardListener().onReward(new AdColonyReward(true));
        }
        return true;
    }
}
