// Stand-in for the AdColony SDK, which is not served here; ad services are not rebuilt. A request
// for a zone that configure named, under a non-empty app id, fills at once; any other request is
// not filled. Listeners are called on the main thread.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {
    private static final Set<String> zones = new HashSet<>();
    private static AdColonyRewardListener rewardListener;

    /**
     * The activity and options are ignored here, while the SDK uses them to set up its session.
     */
    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        zones.addAll(Arrays.asList(zoneIds));
        return true;
    }

    public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener) {
        final boolean fills = !TextUtils.isEmpty(zoneId) && zones.contains(zoneId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fills) {
                    listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
                } else {
                    listener.onRequestNotFilled(new AdColonyZone());
                }
            }
        });
        return fills;
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }

    public static void disable() {
        zones.clear();
    }
}
