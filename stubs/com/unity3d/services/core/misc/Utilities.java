// Stand-in for the Unity Ads 3 SDK (see com.unity3d.ads.UnityAds): runs work on the main thread.
package com.unity3d.services.core.misc;

import android.os.Handler;
import android.os.Looper;

public class Utilities {
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
