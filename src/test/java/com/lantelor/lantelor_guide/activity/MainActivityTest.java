/*
 * Robolectric tests of the article list: card contents, opening a free article, unlocking a vip
 * card through each rewarded-video network, the not-ready path, and image URLs going through
 * Picasso. open() walks the real path from the launcher through Start to MainActivity, and sets
 * the rewarded mode before the list is created because MainActivity reads it in onCreate.
 */
package com.lantelor.lantelor_guide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lantelor_guide.Config;
import com.lantelor.lantelor_guide.R;
import com.lantelor.lantelor_guide.adapter.MainAdapter;
import com.lantelor.lantelor_guide.model.Article;
import com.lantelor.lantelor_guide.utils.PrefIsShow;
import com.squareup.picasso.PicassoProvider;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * UnityAds keeps its listeners in a static set that outlives each test; clearing it keeps
     * rewards from reaching activities built by earlier tests.
     */
    @Before
    public void dropOtherTestsUnityListeners() {
        ((Set<?>) ReflectionHelpers.getStaticField(UnityAds.class, "listeners")).clear();
    }

    /** From the launcher through Start, with the rewarded video of the given network. */
    private static MainActivity open(String rewarded) {
        Intent intent = Launcher.splash();
        Config.firebaseData.setModeAdsRewardedVideo(rewarded);
        StartActivity start = Launcher.start(intent).get();
        start.findViewById(R.id.btn_start).performClick();
        // The list is built from the intent Start fired on the click, just as a user's tap would
        // open it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        Launcher.idle();
        return main;
    }

    private static View card(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // RecyclerView creates holders only after measure and layout; a position that doesn't fit
        // in the 1080 by 1920 area has no holder, and reading itemView then throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static int lock(View card) {
        return card.findViewById(R.id.layout_lock).getVisibility();
    }

    @Test
    public void listShowsEveryCardWithLocksOnVipOnlyAndAFreeCardOpensItsArticle() {
        MainActivity main = open("unity");
        String[] titles = main.getResources().getStringArray(R.array.article_titles);
        String[] states = main.getResources().getStringArray(R.array.article_states);
        assertEquals(titles.length, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            View card = card(main, i);
            assertEquals(titles[i], text(card, R.id.text_title));
            assertEquals(main.getResources().getStringArray(R.array.article_descriptions)[i], text(card, R.id.text_description));
            assertNotNull(((ImageView) card.findViewById(R.id.imageView)).getDrawable());
            // vip cards show the lock; every other state hides it with GONE, not INVISIBLE.
            assertEquals(states[i].equals("vip") ? View.VISIBLE : View.GONE, lock(card));
        }

        // Card 0 must be free in the resources, or the tap would play a video instead of opening a
        // dialog.
        card(main, 0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getResources().getStringArray(R.array.article_texts)[0], ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void vipCardUnlocksAfterTheRewardedVideoAndStaysUnlocked() {
        // Card 2 is the vip card titled Secrets; idling after the tap lets the video run and its
        // reward arrive.
        for (String network : new String[] {"unity", "adcolony"}) {
            MainActivity main = open(network);
            card(main, 2).performClick();
            Launcher.idle();
            assertEquals(network, View.GONE, lock(card(main, 2)));
            assertEquals(network, Collections.singletonList("Secrets"), PrefIsShow.loadArray(main));

            // Mode "0" creates no network, so card 2 can only be unlocked here by the title saved
            // in preferences.
            main = open("0");
            assertEquals(network, View.GONE, lock(card(main, 2)));
            card(main, 2).performClick();
            assertEquals("Secrets", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            // commit() writes synchronously, so the next network starts with card 2 locked again.
            PreferenceManager.getDefaultSharedPreferences(main).edit().clear().commit();
        }
    }

    @Test
    public void vipCardStaysLockedWhenNoVideoHasLoaded() {
        Launcher.splash();
        Config.firebaseData.setModeAdsRewardedVideo("adcolony");
        Config.firebaseData.setAdColonyRewardIdUnitIdId("");
        // Built without the launcher's intent, after the AdColony reward ID is emptied so no video
        // loads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.idle();
        card(main, 2).performClick();
        Launcher.idle();
        assertEquals(View.VISIBLE, lock(card(main, 2)));
        assertEquals(main.getString(R.string.video_not_ready), ShadowToast.getTextOfLatestToast());
        // Nothing is saved when no video played.
        assertTrue(PrefIsShow.loadArray(main).isEmpty());
    }

    @Test
    public void anImageUrlGoesThroughPicasso() {
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<Article> articles = new ArrayList<>();
        // An http path rather than a resource ID sends the image to Picasso; nothing listens at
        // that address, so the placeholder stays.
        articles.add(new Article("http://localhost:1/image.png", "Web", "From the web", "Text", "free"));
        MainAdapter adapter = new MainAdapter(main, articles);
        MainAdapter.MainViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(holder, 0);
        // The placeholder progress_animation must be in the ImageView right after binding.
        assertEquals(R.drawable.progress_animation, shadowOf(holder.mImageResource.getDrawable()).getCreatedFromResId());
    }
}
