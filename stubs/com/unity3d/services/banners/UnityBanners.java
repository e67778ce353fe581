// Stand-in for the Unity Ads 3 SDK (see com.unity3d.ads.UnityAds): a banner is a plain view that
// names its placement.
package com.unity3d.services.banners;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.misc.Utilities;

public class UnityBanners {
    private static IUnityBannerListener listener;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(final Activity activity, final String placementId) {
        final IUnityBannerListener target = listener;
        Utilities.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!UnityAds.isInitialized() || TextUtils.isEmpty(placementId)) {
                    target.onUnityBannerError("no placement " + placementId);
                    return;
                }
                // Builds a plain text view naming the placement, where Unity Ads requests an ad,
                // then reports it loaded and shown at once.
                TextView banner = new TextView(activity);
                banner.setText("Unity Ads banner: " + placementId);
                target.onUnityBannerLoaded(placementId, banner);
                target.onUnityBannerShow(placementId);
            }
        });
    }
}
