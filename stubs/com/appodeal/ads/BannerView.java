// Stand-in for the Appodeal SDK (see Appodeal): the banner, a plain view that is empty until shown.
package com.appodeal.ads;

import android.content.Context;
import android.widget.TextView;

public class BannerView extends TextView {
    public BannerView(Context context) {
        super(context);
    }
}
