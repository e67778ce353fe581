/*
 * Runs the three config loaders, then hands off to StartActivity without waiting for the network
 * ones.
 */
package com.lantelor.lantelor_guide.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lantelor.lantelor_guide.utils.GetFirebaseData;
import com.lantelor.lantelor_guide.utils.GetOfflineData;
import com.lantelor.lantelor_guide.utils.GetOutData;

/**
 * Launcher: loads the bundled config, asks Firebase and the hosted JSON for newer ones (they
 * answer later and replace Config.firebaseData), then opens the start screen with the rating and
 * update dialogs enabled.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bundled config goes first so Config.firebaseData is set before StartActivity reads
        // it.
        new GetOfflineData(this).loadAllData();
        new GetFirebaseData(this).loadAllData();
        new GetOutData(this).loadAllData();

        Intent intent = new Intent(SplashActivity.this, StartActivity.class);
        intent.putExtra("intent_rating", true);
        startActivity(intent);
        // Removes the launcher from the back stack, so Back from the start screen does not return
        // here.
        finish();
    }
}
