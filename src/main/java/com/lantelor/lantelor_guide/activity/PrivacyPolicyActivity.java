/*
 * Shows the text returned by PrivacyPolicy.get() in a single TextView.
 */
package com.lantelor.lantelor_guide.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lantelor.lantelor_guide.R;
import com.lantelor.lantelor_guide.utils.PrivacyPolicy;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById can find text_privacy.
        setContentView(R.layout.activity_privacy_policy);
        ((TextView) findViewById(R.id.text_privacy)).setText(PrivacyPolicy.get());
    }
}
