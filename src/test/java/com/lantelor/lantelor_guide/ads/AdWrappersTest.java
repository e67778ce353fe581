/*
 * Robolectric tests of the app's UnityAd and AdColonyAd wrappers, with the ad ids taken from the
 * bundled asset config loaded in setUp. Each test builds a wrapper on a fresh activity and calls a
 * create method. idle() then runs the main looper so that the callbacks posted there reach the
 * wrapper before its loaded flags are read. Recorder turns rewarded-video callbacks into strings
 * in the shared events list, so one assertion checks the whole order of load, reward and reload.
 * Setting a Config.firebaseData id to an empty string before a create call makes that load fail.
 */
package com.lantelor.lantelor_guide.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.lantelor.lantelor_guide.Config;
import com.lantelor.lantelor_guide.utils.GetOfflineData;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AdWrappersTest {
    private Activity activity;
    /**
     * Filled by Recorder in callback order. JUnit makes a new test instance for each method, so
     * the list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();

    /** Records what a rewarded video reports; both wrappers' callbacks have the same three calls. */
    private class Recorder implements UnityAd.Callback, AdColonyAd.Callback {
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailedToLoad() { events.add("failed"); }
        public void onRewarded(Boolean ok) { events.add("rewarded " + ok); }
    }

    @Before
    public void setUp() {
        // The SDK's listeners are global: drop those of earlier tests' wrappers.
        ((Set<?>) ReflectionHelpers.getStaticField(UnityAds.class, "listeners")).clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reloads the bundled config into Config.firebaseData, so each test starts from the
        // asset's ad ids even when an earlier test emptied one.
        new GetOfflineData(activity).loadAllData();
    }

    private static void idle() {
        // Runs every task waiting on the main looper, including the ad callbacks posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unityRewardedVideoLoadsShowsRewardsAndReloads() {
        UnityAd unityAd = new UnityAd(activity);
        unityAd.createRewardedVideo(new Recorder());
        idle();
        // The video counts as loaded only after idle() has delivered the load callback.
        assertTrue(unityAd.is_rewarded_video_loaded());

        unityAd.show_rewarded_video_ad();
        idle();
        // Showing a loaded video pays the reward and then loads the next video, which is why
        // "loaded" appears twice.
        assertEquals(List.of("loaded", "rewarded true", "loaded"), events);
        assertTrue(unityAd.is_rewarded_video_loaded());
    }

    @Test
    public void unityWithoutPlacementFailsAndAShowOfNothingRewardsNothing() {
        // An empty placement id makes the load fail, so the video is never loaded.
        Config.firebaseData.setUnityAdRewardedVideoUnitId("");
        UnityAd unityAd = new UnityAd(activity);
        unityAd.createRewardedVideo(new Recorder());
        idle();
        assertFalse(unityAd.is_rewarded_video_loaded());

        unityAd.show_rewarded_video_ad();
        idle();
        // The ERROR finish reports no reward and asks for a new video, which fails again.
        assertEquals(List.of("failed", "rewarded false", "failed"), events);
    }

    @Test
    public void unityInterstitialAndBanner() {
        UnityAd unityAd = new UnityAd(activity);
        unityAd.createInterstitial();
        idle();
        assertTrue(unityAd.is_interstitial_ad_loaded());
        unityAd.show_interstitial_ad();
        idle();
        // Showing the interstitial leaves none loaded.
        assertFalse(unityAd.is_interstitial_ad_loaded());

        // The rewarded video's events are its own: the interstitial's earn no reward.
        unityAd.createRewardedVideo(new Recorder());
        idle();
        // Creating the rewarded video does not reload the interstitial.
        assertFalse(unityAd.is_interstitial_ad_loaded());
        unityAd.createInterstitial();
        idle();
        unityAd.show_interstitial_ad();
        idle();
        // Only the video's own load was recorded. The second interstitial's load and show added no
        // reward and no extra "loaded".
        assertEquals(List.of("loaded"), events);
        assertTrue(unityAd.is_rewarded_video_loaded());

        FrameLayout frame = new FrameLayout(activity);
        // The banner becomes the frame's first child, and the test then hides and shows that view.
        unityAd.createBanner(frame);
        idle();
        View banner = frame.getChildAt(0);
        unityAd.show_banner_ad(false);
        idle();
        // Hiding keeps the banner's space (INVISIBLE, not GONE) and also disables the view, so it
        // takes no clicks while hidden.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertFalse(banner.isEnabled());
        unityAd.show_banner_ad(true);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isEnabled());
    }

    @Test
    public void adColonyRewardedVideoLoadsShowsAndRewards() {
        AdColonyAd adColonyAd = new AdColonyAd(activity);
        adColonyAd.createRewardedVideo(new Recorder());
        idle();
        assertTrue(adColonyAd.is_rewarded_video_loaded());

        adColonyAd.show_rewarded_video_ad();
        // The loaded flag is already false right after show, before idle() delivers the reward and
        // the reload.
        assertFalse(adColonyAd.is_rewarded_video_loaded());
        idle();
        assertEquals(List.of("loaded", "rewarded true", "loaded"), events);
        assertTrue(adColonyAd.is_rewarded_video_loaded());
    }

    @Test
    public void adColonyInterstitialLoadsAndAnUnknownZoneIsNotFilled() {
        AdColonyAd adColonyAd = new AdColonyAd(activity);
        adColonyAd.createInterstitial();
        idle();
        assertTrue(adColonyAd.is_interstitial_ad_loaded());
        adColonyAd.show_interstitial_ad();
        assertFalse(adColonyAd.is_interstitial_ad_loaded());
        idle();
        // After its show, the interstitial counts as loaded again once the looper has run.
        assertTrue(adColonyAd.is_interstitial_ad_loaded());

        // With an empty zone id the request is not filled, so only "failed" is recorded and no
        // video is loaded.
        Config.firebaseData.setAdColonyRewardIdUnitIdId("");
        adColonyAd.createRewardedVideo(new Recorder());
        idle();
        assertEquals(List.of("failed"), events);
        assertFalse(adColonyAd.is_rewarded_video_loaded());
    }
}
