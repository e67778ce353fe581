// Stand-in for the Appodeal SDK (see com.appodeal.ads.Appodeal): a plain view of a native ad.
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.widget.TextView;

import com.appodeal.ads.NativeAd;

public class NativeAdViewContentStream extends TextView {
    public NativeAdViewContentStream(Context context, NativeAd nativeAd) {
        super(context);
        setText(nativeAd.getTitle());
    }
}
