/*
 * Robolectric tests of StartActivity's buttons and dialogs. Each test opens the screen through
 * Launcher, clicks a view or a dialog button, calls Launcher.idle(), and then reads the next
 * intent the activity started from its shadow. Config.firebaseData is shared static state: the
 * tests change its fields (the more-button action and the update flags) before or between clicks,
 * and one test sets it to null. The rating dialog is the latest one shown when the screen opens,
 * so the update tests first put it off and then find the update dialog one place below it in
 * ShadowDialog's list of shown dialogs.
 */
package com.lantelor.lantelor_guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lantelor.lantelor_guide.Config;
import com.lantelor.lantelor_guide.R;
import com.lantelor.lantelor_guide.utils.PrivacyPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Store link that the rate button and the rating dialog's positive button must both open, and
     * the more button too when its configured action is "rate".
     */
    private static final String MARKET = "market://details?id=com.lantelor.lantelor_guide";

    /**
     * Clicks the view, calls Launcher.idle(), and returns the next intent the activity started, or
     * null when the click started none. Robolectric removes the intent it returns from its queue,
     * so one tap's intent can't be read again by the next check.
     */
    private static Intent tap(StartActivity activity, int id) {
        activity.findViewById(id).performClick();
        Launcher.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenListRateShareAndPrivacy() {
        StartActivity start = Launcher.start().get();

        // btn_start must name MainActivity as the component to start.
        assertEquals(MainActivity.class.getName(), tap(start, R.id.btn_start).getComponent().getClassName());

        Intent rate = tap(start, R.id.btn_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(MARKET, rate.getDataString());

        Intent share = tap(start, R.id.btn_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share button starts a chooser that wraps the send intent in EXTRA_INTENT, so the
        // action and text are read from that inner intent.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Only the end of the text is checked: it must finish with the store web link, whatever
        // message comes before it.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.lantelor.lantelor_guide"));

        Intent privacy = tap(start, R.id.btn_privacy);
        // The intent from the privacy button is used to build the PrivacyPolicyActivity it
        // targets, so the test checks the text the opened screen shows and not just the intent.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        assertEquals(PrivacyPolicy.get(), ((TextView) policy.findViewById(R.id.text_privacy)).getText().toString());
    }

    @Test
    public void moreFollowsTheConfiguredAction() {
        StartActivity start = Launcher.start().get();

        // The more button reads its action at click time, so one screen can be checked against
        // three settings in turn: "rate" opens the store link, a URL is opened as given, and "0"
        // starts nothing and leaves the button disabled.
        Config.firebaseData.setModeButtonAdsAction("rate");
        assertEquals(MARKET, tap(start, R.id.btn_more).getDataString());

        Config.firebaseData.setModeButtonAdsAction("https://example.com/apps");
        assertEquals("https://example.com/apps", tap(start, R.id.btn_more).getDataString());

        Config.firebaseData.setModeButtonAdsAction("0");
        assertNull(tap(start, R.id.btn_more));
        assertFalse(start.findViewById(R.id.btn_more).isEnabled());

        // Android restored the start screen in a new process, before any config has loaded.
        Config.firebaseData = null;
        // A new StartActivity is built directly, not through Launcher, so it opens with the null
        // config. The click must start nothing, and a crash would end the test.
        assertNull(tap(Robolectric.buildActivity(StartActivity.class).setup().get(), R.id.btn_more));
    }

    /**
     * Opening the screen shows the rating dialog. Rating opens the store link, and a later start
     * shows no further dialog.
     */
    @Test
    public void ratingDialogShowsUntilTheUserRates() {
        StartActivity start = Launcher.start().get();
        // The latest dialog shown is the rating one; its title string identifies it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(start.getString(R.string.rate_title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.idle();
        assertEquals(MARKET, shadowOf(start).getNextStartedActivity().getDataString());

        // The count of shown dialogs taken before a second start must be unchanged after it, which
        // proves that nothing new, and so no rating dialog, was shown once the user has rated.
        int shown = ShadowDialog.getShownDialogs().size();
        Launcher.start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** Opens the start screen with the update dialog under the rating one, which is put off. */
    private static StartActivity update(boolean closable) {
        // splash() runs first and leaves Config.firebaseData in place. The update fields are then
        // set on it, so start(intent) opens the screen with them.
        Intent intent = Launcher.splash();
        Config.firebaseData.setUpdateState(true);
        // false must hide the dialog's negative button and block the back key; true lets the
        // negative button close the dialog.
        Config.firebaseData.setUpdateClosed(closable);
        Config.firebaseData.setUpdateTitle("Version 2");
        Config.firebaseData.setUpdateMsg("Get it now");
        StartActivity start = Launcher.start(intent).get();
        // The rating dialog opens last, over the update dialog.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        return start;
    }

    /**
     * update() leaves the rating dialog last in the shown list, so the update dialog is the one
     * just before it (size minus 2).
     */
    private static AlertDialog updateDialog() {
        return (AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
    }

    /**
     * Checks the update dialog's title and message. Its positive button opens the configured
     * update link, and whether the dialog can be closed depends on the closed flag.
     */
    @Test
    public void updateDialogOpensTheUpdateAndClosesOnlyWhenAllowed() {
        StartActivity start = update(false);
        AlertDialog dialog = updateDialog();
        assertEquals("Get it now", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Version 2", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Opening the update starts the link but must leave the dialog showing, since closing is
        // not allowed here.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.idle();
        assertEquals(Config.firebaseData.getUpdateAction(), shadowOf(start).getNextStartedActivity().getDataString());
        assertTrue(dialog.isShowing());
        // With closing not allowed, the negative button is GONE and back does not dismiss the
        // dialog.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // A second update() in the same test adds new dialogs to the shown list, and
        // updateDialog() again picks the newest update dialog.
        update(true);
        dialog = updateDialog();
        // With closing allowed, the negative button dismisses the dialog once pending work has
        // run.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Launcher.idle();
        assertFalse(dialog.isShowing());
    }
}
