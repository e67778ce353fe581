// Stand-in for the Appodeal SDK (see Appodeal).
package com.appodeal.ads;

public class NativeAd {
    private final String title;

    NativeAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
