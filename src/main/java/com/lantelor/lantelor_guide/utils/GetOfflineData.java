/*
 * Builds the same FirebaseData as the Firebase and URL loaders, but synchronously from the bundled
 * asset OfflineJsonData.json. Config.firebaseData is therefore already set when loadAllData
 * returns. It walks the "config" object and its per-network children and passes every value to the
 * FirebaseData constructor by position. A parse failure is logged and the static field is left as
 * it was.
 */
package com.lantelor.lantelor_guide.utils;

import android.content.Context;
import android.util.Log;

import com.lantelor.lantelor_guide.Config;
import com.lantelor.lantelor_guide.model.FirebaseData;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOfflineData {
    Context context;
    public GetOfflineData(Context mContext) {
        this.context = mContext;
    }
    public void loadAllData(){

        // The asset must hold a top-level object with a "config" key, or getJSONObject throws and
        // the load stops.
        String json = Utils.readJsonFromAssets(context, "OfflineJsonData.json");
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject config = jsonObject.getJSONObject("config");

            // getString and getBoolean throw JSONException when a key is missing. One absent field
            // therefore aborts the whole load before Config.firebaseData is touched, and unlike
            // the Firebase reader no field ends up null.
            String mode_ads_banner = config.getString("mode_ads_banner");
            String mode_ads_interstitial = config.getString("mode_ads_interstitial");
            boolean mode_ads_native_enabled = config.getBoolean("mode_ads_native_enabled");
            String mode_ads_rewarded = config.getString("mode_ads_rewarded");
            String mode_button_ads_action = config.getString("mode_button_ads_action");

            // One variable is reused for each provider section. Every reassignment reads from
            // config, not from the previous section, so the blocks can be reordered freely.
            JSONObject object = config.getJSONObject("facebook");
            String facebook_banner_id = object.getString("facebook_banner_id");
            String facebook_interstitial_id = object.getString("facebook_interstitial_id");
            String facebook_native_id = object.getString("facebook_native_id");

            object = config.getJSONObject("admob");
            String admob_unit_id = object.getString("admob_unit_id");
            String admob_banner_id = object.getString("admob_banner_id");
            String admob_interstitial_id = object.getString("admob_interstitial_id");
            String admob_native_id = object.getString("admob_native_id");
            String admob_rewarded_id = object.getString("admob_rewarded_id");

            object = config.getJSONObject("appodeal");
            String appodeal_app_key = object.getString("appodeal_app_key");

            object = config.getJSONObject("unity");
            String unity_app_id = object.getString("unity_app_id");
            String unity_banner_id = object.getString("unity_banner_id");
            String unity_interstitial_id = object.getString("unity_interstitial_id");
            String unity_rewarded_id = object.getString("unity_rewarded_id");

            object = config.getJSONObject("adcolony");
            String adcolony_app_id = object.getString("adcolony_app_id");
            String adcolony_interstitial_id = object.getString("adcolony_interstitial_id");
            String adcolony_rewarded_id = object.getString("adcolony_rewarded_id");

            object = config.getJSONObject("update");
            boolean update_state = object.getBoolean("update_state");
            String update_title = object.getString("update_title");
            String update_msg = object.getString("update_msg");
            String update_action = object.getString("update_action");
            boolean enable_update_closed = object.getBoolean("enable_update_closed");

            object = config.getJSONObject("app");
            String off_version = object.getString("mode_off_version");

            // Arguments follow the constructor's positional order, not the reading order above.
            Config.firebaseData = new FirebaseData(admob_unit_id,
                    admob_banner_id,
                    admob_interstitial_id,
                    admob_rewarded_id,
                    admob_native_id,
                    facebook_banner_id,
                    facebook_interstitial_id,
                    facebook_native_id,
                    unity_app_id,
                    unity_banner_id,
                    unity_interstitial_id,
                    unity_rewarded_id,
                    appodeal_app_key,
                    adcolony_app_id,
                    adcolony_interstitial_id,
                    adcolony_rewarded_id,
                    mode_ads_banner,
                    mode_ads_interstitial,
                    mode_ads_rewarded,
                    mode_ads_native_enabled,
                    mode_button_ads_action,
                    off_version,
                    update_state,
                    update_title,
                    update_msg,
                    update_action,
                    enable_update_closed);


        } catch (JSONException e) {
            // Only JSONException is caught. The message goes to logcat under the tag
            // SplashActivity and nothing is shown to the user.
            Log.e("SplashActivity", "Json parsing error: " + e.getMessage());
        }
    }
}
