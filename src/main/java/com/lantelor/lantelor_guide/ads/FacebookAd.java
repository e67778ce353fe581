/*
 * Holds only the activity it is given and offers no methods.
 */
package com.lantelor.lantelor_guide.ads;

import android.app.Activity;

/**
 * Facebook Audience Network ads. StartActivity creates it, and no ad type uses it yet.
 */
public class FacebookAd {

    private Activity activity;

    public FacebookAd(Activity p_activity) {
        activity = p_activity;
    }
}
