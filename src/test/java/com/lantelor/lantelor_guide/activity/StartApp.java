/*
 * Runs the app from SplashActivity to StartActivity and prints the loaded config, then the start
 * screen's title, button, icons, ad areas and open dialogs. Unlike Launcher.splash it leaves
 * Config.outDataUrl as it is, so the hosted config is really fetched.
 */
package com.lantelor.lantelor_guide.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantelor.lantelor_guide.Config;
import com.lantelor.lantelor_guide.R;
import com.lantelor.lantelor_guide.model.FirebaseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: starts the app from its launcher under Robolectric and prints what the start screen
 * shows (see README). Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A second for the hosted config to answer.
        for (int i = 0; i < 40; i++) {
            // Each of the 40 rounds runs what was posted to the main looper and then sleeps 25 ms,
            // 1000 ms in all.
            Launcher.idle();
            Thread.sleep(25);
        }
        print(Config.firebaseData);

        // Starting from the splash's own intent keeps intent_rating true, so the rating and update
        // dialogs can appear.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        StartActivity start = Launcher.start(intent).get();
        System.out.println("== start screen (" + intent.getComponent().getShortClassName() + ", intent_rating=" + intent.getBooleanExtra("intent_rating", false) + ")");
        View root = start.findViewById(android.R.id.content);
        System.out.println("title: " + start.getTitle());
        System.out.println("button: " + ((TextView) start.findViewById(R.id.btn_start)).getText());
        for (int id : new int[] {R.id.btn_rate, R.id.btn_share, R.id.btn_privacy, R.id.btn_more}) {
            View icon = root.findViewById(id);
            // Icons have no text, so each is printed by its content description, with "(disabled)"
            // added when disabled.
            System.out.println("icon: " + icon.getContentDescription() + (icon.isEnabled() ? "" : " (disabled)"));
        }
        System.out.println("native ad area: " + texts(start.findViewById(R.id.layoutNativeAd)));
        System.out.println("banner ad area: " + texts(start.findViewById(R.id.layoutBannerAd)));
        // Only dialogs still showing are printed; dismissed ones stay in ShadowDialog's list.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        }
    }

    private static void print(FirebaseData data) {
        System.out.println("== config (hosted JSON at " + Config.outDataUrl + "): mode_off_version=" + data.getModeOffVersion()
                + " banner=" + data.getModeAdsBanner() + " native=" + data.getModeAdsNative()
                + " interstitial=" + data.getModeAdsInterstitial() + " rewarded=" + data.getModeAdsRewardedVideo()
                + " more=" + data.getModeButtonAdsAction() + " update=" + data.isUpdateState());
    }

    /** The visible texts under a view, in order. */
    private static String texts(View view) {
        // A hidden view hides its whole subtree, whether it is INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Buttons extend TextView, so their labels print too, each as "[text] ". Example: a
        // visible FrameLayout holding a TextView "Ad" and a GONE TextView gives "[Ad] ".
        if (view instanceof TextView) return "[" + ((TextView) view).getText() + "] ";
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
