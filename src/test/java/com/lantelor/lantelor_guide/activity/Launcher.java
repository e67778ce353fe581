/*
 * Test helper that builds SplashActivity, captures the intent it starts, builds StartActivity from
 * that intent and drains the main looper after each step.
 */
package com.lantelor.lantelor_guide.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lantelor.lantelor_guide.Config;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a user does: the launcher, then the start screen that it opens. */
class Launcher {
    /** Runs the launcher and the Firebase load; the hosted config is refused (nothing listens there). */
    static Intent splash() {
        // Overwrites the static field for the rest of the test run, not only for this call.
        Config.outDataUrl = "http://localhost:1/config.json";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // The intent SplashActivity started, which carries intent_rating.
        return shadowOf(splash).getNextStartedActivity();
    }

    static ActivityController<StartActivity> start() {
        return start(splash());
    }

    static ActivityController<StartActivity> start(Intent intent) {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, intent).setup();
        idle();
        return controller;
    }

    static void idle() {
        // Runs the tasks already queued on the main looper; work on other threads is not waited
        // for.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
