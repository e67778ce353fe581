// Stand-in for the Unity Ads 3 SDK, which is not served here; ad services are not rebuilt. A load
// of a non-empty placement, after initialize with a non-empty game id, is ready at once; show logs
// the placement (tag "UnityAds") and runs the start and finish (COMPLETED) events. Events reach
// every listener, on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.unity3d.services.core.misc.Utilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    /**
     * This stub keeps only two error values, while the Unity Ads 3 enum defines more, such as
     * SHOW_ERROR and INTERNAL_ERROR.
     */
    public enum UnityAdsError { NOT_INITIALIZED, INVALID_ARGUMENT }

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static final Set<String> readyPlacements = new HashSet<>();
    private static String gameId;

    /**
     * The activity and testMode arguments are ignored here, while Unity Ads uses the activity to
     * start its services and testMode to serve test ads.
     */
    public static void initialize(Activity activity, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
    }

    public static boolean isInitialized() {
        return !TextUtils.isEmpty(gameId);
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void load(final String placementId) {
        if (!isInitialized() || TextUtils.isEmpty(placementId)) {
            final UnityAdsError error = isInitialized() ? UnityAdsError.INVALID_ARGUMENT : UnityAdsError.NOT_INITIALIZED;
            dispatch(new Event() {
                public void to(IUnityAdsListener l) { l.onUnityAdsError(error, "no placement " + placementId); }
            });
            return;
        }
        readyPlacements.add(placementId);
        dispatch(new Event() {
            public void to(IUnityAdsListener l) { l.onUnityAdsReady(placementId); }
        });
    }

    public static void show(Activity activity, final String placementId) {
        if (!readyPlacements.remove(placementId)) {
            dispatch(new Event() {
                public void to(IUnityAdsListener l) { l.onUnityAdsFinish(placementId, FinishState.ERROR); }
            });
            return;
        }
        Log.i("UnityAds", "show " + placementId);
        dispatch(new Event() {
            public void to(IUnityAdsListener l) { l.onUnityAdsStart(placementId); }
        });
        dispatch(new Event() {
            public void to(IUnityAdsListener l) { l.onUnityAdsFinish(placementId, FinishState.COMPLETED); }
        });
    }

    private interface Event {
        void to(IUnityAdsListener listener);
    }

    private static void dispatch(final Event event) {
        Utilities.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    event.to(listener);
                }
            }
        });
    }
}
