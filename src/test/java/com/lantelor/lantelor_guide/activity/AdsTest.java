/*
 * Robolectric tests of which ad network StartActivity uses for its banner, native and interstitial
 * slots. Each case runs the launcher, overwrites the ad modes in the shared Config.firebaseData
 * and only then builds StartActivity, so the modes are in place when the start screen reads them.
 * Results are read back either as the text the ad SDKs draw into the two containers or as the
 * "show" lines they log.
 */
package com.lantelor.lantelor_guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantelor.lantelor_guide.Config;
import com.lantelor.lantelor_guide.R;
import com.lantelor.lantelor_guide.ads.AdColonyAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The modes must be set between the launcher and the start screen: the last test shows that a
     * mode set after the start screen exists is not used.
     */
    private static ActivityController<StartActivity> start(String banner, boolean nativeAd, String interstitial) {
        Intent intent = Launcher.splash();
        Config.firebaseData.setModeAdsBanner(banner);
        Config.firebaseData.setModeAdsNative(nativeAd);
        Config.firebaseData.setModeAdsInterstitial(interstitial);
        return Launcher.start(intent);
    }

    /** The text that the ad drew into the container, or "" when none did. */
    private static String adText(StartActivity start, int container) {
        // Follows first children down to a leaf, and only a TextView leaf counts, so text in a
        // second child is missed. Example: container, then ad view, then a TextView holding the ad
        // text gives that text.
        View view = start.findViewById(container);
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    @Test
    public void bannerOrNativeGoesWhereTheModeAndFlagSay() {
        // mode, native flag, what the banner area shows, what the native area shows
        Object[][] cases = {
                {"admob", false, "AdMob banner: admob-banner", ""},
                {"admob", true, "", "AdMob native ad: admob-native"},
                {"appodeal", false, "Appodeal banner: appodeal-app-key", ""},
                {"appodeal", true, "", "Appodeal native ad: appodeal-app-key"},
                // Unity has only a banner, whatever the native flag says.
                {"unity", true, "Unity Ads banner: unity-banner", ""},
                {"0", false, "", ""}};
        // All three modes are set again for each case, so none carries over from the case before.
        for (Object[] c : cases) {
            StartActivity start = start((String) c[0], (Boolean) c[1], "0").get();
            assertEquals(c[0] + " banner", c[2], adText(start, R.id.layoutBannerAd));
            assertEquals(c[0] + " native", c[3], adText(start, R.id.layoutNativeAd));
        }
    }

    @Test
    public void admobBannerFollowsTheActivityLifecycle() {
        ActivityController<StartActivity> controller = start("admob", false, "0");
        // A pause and resume must leave the banner drawn; after destroy the container holds no ad
        // text.
        controller.pause().resume();
        assertEquals("AdMob banner: admob-banner", adText(controller.get(), R.id.layoutBannerAd));
        controller.pause().stop().destroy();
        assertEquals("", adText(controller.get(), R.id.layoutBannerAd));
    }

    /** What the ad SDKs logged as shown. */
    private static List<String> shown() {
        // Entries take the form tag, a space and the message; only INFO entries beginning with
        // "show " count.
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.INFO && item.msg.startsWith("show ")) shown.add(item.tag + " " + item.msg);
        }
        return shown;
    }

    @Test
    public void startShowsTheInterstitialOfTheMode() {
        // A null expectation means no show at all, both for "0" and for an unknown mode.
        String[][] modes = {
                {"admob", "Ads show admob-interstitial"},
                {"appodeal", "Appodeal show 3"},
                {"unity", "UnityAds show unity-interstitial"},
                {"adcolony", "AdColony show adcolony-interstitial"},
                {"0", null},
                {"other", null}};
        for (String[] mode : modes) {
            // The log is cleared for each mode so each count covers one start screen only.
            ShadowLog.clear();
            StartActivity start = start("0", false, mode[0]).get();
            start.findViewById(R.id.btn_start).performClick();
            // Lets queued main-thread work run so any show is logged before counting.
            Launcher.idle();
            List<String> shown = shown();
            assertEquals(mode[0], mode[1] == null ? 0 : 1, shown.size());
            assertTrue(mode[0], mode[1] == null || shown.get(0).equals(mode[1]));
        }
    }

    @Test
    public void adColonyShowsAFreshInterstitialOnEveryStartEvenWhenNoRewardedVideoFills() {
        ShadowLog.clear();
        StartActivity start = start("0", false, "adcolony").get();
        // Read when the list opens.
        Config.firebaseData.setModeAdsRewardedVideo("adcolony");
        Config.firebaseData.setAdColonyRewardIdUnitIdId("");
        // Three rounds of pressing Start and opening the list must each log one interstitial show,
        // even with the AdColony reward ID emptied.
        for (int i = 0; i < 3; i++) {
            start.findViewById(R.id.btn_start).performClick();
            Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup();
            Launcher.idle();
        }
        assertEquals(3, shown().size());
    }

    @Test
    public void anInterstitialModeThatArrivesAfterTheStartScreenOpenedShowsNothing() {
        // Clears AdColonyAd's static _ad_caller so AdColony state left by an earlier test in the
        // same run does not decide the outcome.
        ReflectionHelpers.setStaticField(AdColonyAd.class, "_ad_caller", null);
        ShadowLog.clear();
        StartActivity start = start("0", false, "0").get();
        Config.firebaseData.setModeAdsInterstitial("adcolony");
        start.findViewById(R.id.btn_start).performClick();
        Launcher.idle();
        assertEquals(0, shown().size());
    }
}
