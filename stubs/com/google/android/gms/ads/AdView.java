// Stand-in for the Google Mobile Ads (AdMob) SDK (see MobileAds): the banner, a plain view that
// names its ad unit once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                TextView ad = new TextView(getContext());
                ad.setText("AdMob banner: " + adUnitId);
                removeAllViews();
                addView(ad);
            }
        });
    }

    /**
     * Empty here; the SDK's banner pauses and resumes its refreshing.
     */
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        removeAllViews();
    }
}
