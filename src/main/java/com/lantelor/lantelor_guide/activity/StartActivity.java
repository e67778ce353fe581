/*
 * Shows the start screen, whose buttons open the main list, rating, sharing, the privacy page or a
 * configurable "more" action, and places banner, native and interstitial ads chosen by mode
 * strings in the shared static Config.firebaseData. onCreate binds views and listeners, runs the
 * update check, builds one wrapper per ad network, then lays out a banner or native ad and
 * prepares the interstitial. A later tap on Start shows that interstitial. The update dialog and
 * the rating dialog both depend on the launching intent carrying the boolean extra intent_rating
 * set to true. Ad setup runs from onCreate, so if Config.firebaseData is still null at that moment
 * it sets up no ads.
 */
package com.lantelor.lantelor_guide.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.lantelor.lantelor_guide.Config;
import com.lantelor.lantelor_guide.R;
import com.lantelor.lantelor_guide.ads.AdColonyAd;
import com.lantelor.lantelor_guide.ads.AdmobAd;
import com.lantelor.lantelor_guide.ads.AppodealAd;
import com.lantelor.lantelor_guide.ads.FacebookAd;
import com.lantelor.lantelor_guide.ads.UnityAd;
import com.lantelor.lantelor_guide.utils.Utils;

import java.util.List;

public class StartActivity extends AppCompatActivity {
    private static final String TAG = StartActivity.class.getSimpleName();
    ImageView btnRate, btnShare, btnPrivacy, btnMoreApp;
    Button btnStart;
    TextView btnTryAgain;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    FrameLayout frameLayoutBanner, frameLayoutNative;
    RelativeLayout relativeLayoutNoWifi;

    /**
     * Obtained when the activity object is constructed, before onCreate runs.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();

    /**
     * All five wrappers are built in onCreate, but the lifecycle overrides below forward only to
     * admobAd.
     */
    AdmobAd admobAd;
    FacebookAd facebookAd;
    UnityAd unityAd;
    AppodealAd appodealAd;
    AdColonyAd adColonyAd;

    List<DataSnapshot> number;
    PackageInfo infoApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        btnRate = findViewById(R.id.btn_rate);
        btnShare = findViewById(R.id.btn_share);
        btnPrivacy = findViewById(R.id.btn_privacy);
        btnMoreApp = findViewById(R.id.btn_more);
        btnStart = findViewById(R.id.btn_start);
        frameLayoutBanner = findViewById(R.id.layoutBannerAd);
        frameLayoutNative = findViewById(R.id.layoutNativeAd);


        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main screen is launched first and the interstitial requested right after, so
                // navigation happens even when no ad is ready or the interstitial mode is "0".
                goToMain();
                showInterstitialAds();



            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.Rate_App(StartActivity.this);
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.share_app(StartActivity.this);

            }
        });

        btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, PrivacyPolicyActivity.class));
            }
        });
        btnMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is read on every tap. "0" disables the button after the tap, "rate"
                // opens the rating flow, and a valid URL opens with ACTION_VIEW. Any other value
                // does nothing, and so does a tap before any config has loaded.
                if (Config.firebaseData == null) return;
                String mode = Config.firebaseData.getModeButtonAdsAction();
                if (mode.equals("0")) {
                    btnMoreApp.setEnabled(false);
                } else if (mode.equals("rate")) {
                    Utils.Rate_App(StartActivity.this);
                } else if (URLUtil.isValidUrl(mode)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mode));
                    startActivity(intent);
                }
            }
        });


        // Runs before the ad wrappers exist, which is fine because it reads only the intent and
        // Config.
        checkUpdate();
        // Ads
        admobAd = new AdmobAd(this);
        facebookAd = new FacebookAd(this);
        unityAd = new UnityAd(this);
        appodealAd = new AppodealAd(this);
        adColonyAd = new AdColonyAd(this);

        createBannerAds();
        createInterstitialAds();

        // Application
        PackageManager manager = getPackageManager();

        // If the lookup fails, infoApp stays null and the exception is only printed.
        try {
            infoApp = manager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        showDialogRating();

    }

    // show dialog rating
    private void showDialogRating() {
        // A missing extras bundle or a missing intent_rating key counts as false. Even when the
        // extra is true, the dialog is skipped if Utils reports one is already showing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean isShowDialogRating = extras.getBoolean("intent_rating", false);
            if (isShowDialogRating == true) {
                if (Utils.isShowingDialogRating(this) == false) {
                    Utils.showDialogRating(this);

                }
            }
        }
    }
    private void goToMain(){
        // The attached Bundle is empty, so MainActivity receives no key-value pairs from here.
        Intent intent = new Intent(StartActivity.this, MainActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void createInterstitialAds(){
        // Each check compares against a different name, so one mode selects at most one network.
        // For example, "unity" calls only unityAd.createInterstitial, while "0" or any value not
        // listed creates nothing.
        if (Config.firebaseData != null) {
            // Interstitial
            if (Config.firebaseData.getModeAdsInterstitial().equals("admob")) {
                admobAd.createInterstitial();
            }

            if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                appodealAd.createInterstitial();
            }

            if (Config.firebaseData.getModeAdsInterstitial().equals("unity")) {
                unityAd.createInterstitial();
            }

            if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                adColonyAd.createInterstitial();
            }
        }
    }

    private void showInterstitialAds() {
        if (Config.firebaseData != null) {
            // Mode "0" turns interstitials off. Other values are matched against the same four
            // names as in createInterstitialAds, so the network asked to show is the one that
            // created its ad, as long as the mode has not changed between the two calls.
            if (Config.firebaseData.getModeAdsInterstitial().equals("0")) {

            } else {
                if (Config.firebaseData.getModeAdsInterstitial().equals("admob")) {
                    admobAd.show_interstitial_ad();
                }

                if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")) {
                    appodealAd.show_interstitial_ad();
                }

                if (Config.firebaseData.getModeAdsInterstitial().equals("unity")) {
                    unityAd.show_interstitial_ad();
                }

                if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")) {
                    adColonyAd.show_interstitial_ad();
                }
            }
        }
    }


    public void createBannerAds() {
        // getModeAdsBanner picks the network and getModeAdsNative picks the container: true puts a
        // native ad into frameLayoutNative, false a banner into frameLayoutBanner. Unity has only
        // the banner path, so for "unity" the native flag is ignored, and any other mode shows
        // nothing. For example, "admob" with native true calls createNative and then
        // show_native_ad(true).
        if (Config.firebaseData != null) {
            if (Config.firebaseData.getModeAdsBanner().equals("admob")) {
                if (Config.firebaseData.getModeAdsNative() == true) {

                    admobAd.createNative(frameLayoutNative);
                    admobAd.show_native_ad(true);
                } else {
                    admobAd.createBanner(frameLayoutBanner);
                    admobAd.show_banner_ad(true);

                }
            }

            if (Config.firebaseData.getModeAdsBanner().equals("appodeal")) {
                if (Config.firebaseData.getModeAdsNative() == true) {

                    appodealAd.createNative(frameLayoutNative);
                    appodealAd.show_native_ad();
                } else {
                    appodealAd.createBanner(frameLayoutBanner);
                    appodealAd.show_banner_ad();
                }
            }

            if (Config.firebaseData.getModeAdsBanner().equals("unity")) {

                unityAd.createBanner(frameLayoutBanner);
                unityAd.show_banner_ad(true);
            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // admobAd is assigned in onCreate, which always runs before onResume and onPause, so it is
        // non-null here.
        admobAd.onMainResume();

    }

    @Override
    protected void onDestroy() {
        // The AdMob wrapper is notified before the superclass tears the activity down.
        admobAd.onMainDestroy();
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        admobAd.onMainPause();
    }

    @Override
    public void onBackPressed() {

            super.onBackPressed();

    }


    // Update new
    private void checkUpdate() {
        // Reads the same intent_rating extra as showDialogRating, so the update dialog is offered
        // only on launches that also ask for rating, and only when Config is loaded and
        // isUpdateState is true. Both dialogs can therefore be requested on a single launch.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean isShowDialogRating = extras.getBoolean("intent_rating", false);
            if (isShowDialogRating == true) {
                if (Config.firebaseData != null) {
                    if (Config.firebaseData.isUpdateState()) {
                        Utils.showDialogUpdate(this);
                    }
                }
            }
        }
    }
}
