/*
 * Builds the article list from parallel resource arrays, marks as free every title saved earlier,
 * and shows it in a RecyclerView through MainAdapter. Taps come back through the adapter's
 * listener: free articles open in a dialog, vip ones go to showRewardedVideo. createRewardedVideo
 * picks at most one network from Config.firebaseData, and both networks report to one
 * RewardedVideoCallback. rewardedPosition ties the tap to the later reward, and PrefIsShow keeps
 * the unlock by title.
 */
package com.lantelor.lantelor_guide.activity;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantelor.lantelor_guide.Config;
import com.lantelor.lantelor_guide.R;
import com.lantelor.lantelor_guide.adapter.MainAdapter;
import com.lantelor.lantelor_guide.ads.AdColonyAd;
import com.lantelor.lantelor_guide.ads.UnityAd;
import com.lantelor.lantelor_guide.model.Article;
import com.lantelor.lantelor_guide.utils.PrefIsShow;

import java.util.ArrayList;
import java.util.List;

/**
 * The article list. A free card opens its article; a vip card plays the rewarded video of the
 * configured network and is set free, for good, when the video rewards the user.
 */
public class MainActivity extends AppCompatActivity {
    ArrayList<Article> articleList = new ArrayList<>();
    MainAdapter adapter;

    UnityAd unityAd;
    AdColonyAd adColonyAd;
    // The card whose video is playing; -1 when none is.
    int rewardedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The five arrays are read by the same index, so each must hold at least as many entries
        // as article_titles or the loop throws ArrayIndexOutOfBoundsException.
        Resources res = getResources();
        TypedArray images = res.obtainTypedArray(R.array.article_images);
        String[] titles = res.getStringArray(R.array.article_titles);
        String[] descriptions = res.getStringArray(R.array.article_descriptions);
        String[] texts = res.getStringArray(R.array.article_texts);
        String[] states = res.getStringArray(R.array.article_states);
        // Unlocks are matched by title, so two articles with the same title unlock together.
        List<String> freeTitles = PrefIsShow.loadArray(this);
        for (int i = 0; i < titles.length; i++) {
            // The image is passed as its resource ID in text, and becomes "0" when the entry is
            // not a resource.
            Article article = new Article(String.valueOf(images.getResourceId(i, 0)), titles[i], descriptions[i], texts[i], states[i]);
            if (freeTitles.contains(titles[i])) {
                article.setFree();
            }
            articleList.add(article);
        }
        // Releases the TypedArray; it must not be read after this.
        images.recycle();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MainAdapter(this, articleList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MainAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ArrayList<Article> mArticleList) {
                Article article = mArticleList.get(position);
                // An article that is neither free nor vip ignores the tap.
                if (article.isFree()) {
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle(article.getmTitle())
                            .setMessage(article.getmArticle())
                            .setPositiveButton(R.string.close, null)
                            .show();
                } else if (article.isVip()) {
                    showRewardedVideo(position);
                }
            }
        });

        createRewardedVideo();
    }

    private void createRewardedVideo() {
        // Without config no network is created, and every vip tap then shows the not-ready toast.
        if (Config.firebaseData == null) return;
        String mode = Config.firebaseData.getModeAdsRewardedVideo();
        // Any other mode, such as "0", leaves both network fields null.
        if (mode.equals("unity")) {
            unityAd = new UnityAd(this);
            unityAd.createRewardedVideo(new RewardedVideoCallback());
        } else if (mode.equals("adcolony")) {
            adColonyAd = new AdColonyAd(this);
            adColonyAd.createRewardedVideo(new RewardedVideoCallback());
        }
    }

    private void showRewardedVideo(int position) {
        // The position is stored before the video starts so the callback can find the card; a
        // video that hasn't loaded leaves it untouched.
        if (unityAd != null && unityAd.is_rewarded_video_loaded()) {
            rewardedPosition = position;
            unityAd.show_rewarded_video_ad();
        } else if (adColonyAd != null && adColonyAd.is_rewarded_video_loaded()) {
            rewardedPosition = position;
            adColonyAd.show_rewarded_video_ad();
        } else {
            Toast.makeText(this, R.string.video_not_ready, Toast.LENGTH_SHORT).show();
        }
    }

    // Both networks report through the same calls. Rewards that come with no video of ours
    // playing (the networks report them globally) unlock nothing.
    private class RewardedVideoCallback implements UnityAd.Callback, AdColonyAd.Callback {
        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad() {
        }

        @Override
        public void onRewarded(Boolean rewarded) {
            // Taking and clearing the position first means a reward with none of our videos
            // pending, or a second report for the same video, finds -1. Example: tap card 2 and
            // get a reward of true: card 2 is set free, its title saved and its row redrawn.
            int position = rewardedPosition;
            rewardedPosition = -1;
            if (!rewarded || position < 0) return;
            Article article = articleList.get(position);
            article.setFree();
            // Saving the title lets onCreate mark the card free on the next launch.
            PrefIsShow.saveArray(MainActivity.this, article.getmTitle());
            // Redraws only that row so its lock shows the new state.
            adapter.notifyItemChanged(position);
        }
    }
}
