// Stand-in for the Google Mobile Ads (AdMob) SDK, which is not served here; ad services are not
// rebuilt. A load with a non-empty ad unit id fills at once with a plain view or a loaded state;
// an empty or null id fails with ERROR_CODE_NO_FILL. Listeners are called on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /**
     * Does nothing here; the SDK starts its ad services.
     */
    public static void initialize(Context context) {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
