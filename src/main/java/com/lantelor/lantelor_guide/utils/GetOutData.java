/*
 * Fetches the same config JSON as the offline loader with a Volley GET to Config.outDataUrl. On
 * success it replaces Config.firebaseData with a FirebaseData built from the response. loadAllData
 * only queues the request and returns; the parsing runs later in the response listener, so the
 * static field changes asynchronously. A parse error shows a long Toast with the exception
 * message, while a network error leaves the previous config in place without any message.
 */
package com.lantelor.lantelor_guide.utils;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.unity3d.services.core.misc.Utilities;
import com.lantelor.lantelor_guide.Config;
import com.lantelor.lantelor_guide.model.FirebaseData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOutData {
    Context context;
    public GetOutData(Context mContext) {
        this.context = mContext;
    }
    public void loadAllData(){
        // Each call builds and starts a new request queue instead of sharing one.
        RequestQueue queue = Volley.newRequestQueue(context);
        String url = Config.outDataUrl;

        StringRequest request = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>()
        {
            @Override
            public void onResponse(String response) {
                try {
                    // The body must be a JSON object with a "config" key. Fields are read one by
                    // one, and the first missing key throws and skips the assignment below.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject object  = jsonObject.getJSONObject("config");

                    String mode_ads_banner = object.getString("mode_ads_banner");
                    String mode_ads_interstitial = object.getString("mode_ads_interstitial");
                    boolean mode_ads_native_enabled = object.getBoolean("mode_ads_native_enabled");
                    String mode_ads_rewarded = object.getString("mode_ads_rewarded");
                    String mode_button_ads_action = object.getString("mode_button_ads_action");

                    // Each provider section gets its own variable, taken from the config object.
                    // That object must stay unchanged until the "app" read below.
                    JSONObject subObject1 = object.getJSONObject("facebook");
                    String facebook_banner_id =  subObject1.getString("facebook_banner_id");
                    String facebook_interstitial_id =  subObject1.getString("facebook_interstitial_id");
                    String facebook_native_id =  subObject1.getString("facebook_native_id");

                    JSONObject subObject2 = object.getJSONObject("admob");
                    String admob_unit_id =  subObject2.getString("admob_unit_id");
                    String admob_banner_id =  subObject2.getString("admob_banner_id");
                    String admob_interstitial_id =  subObject2.getString("admob_interstitial_id");
                    String admob_native_id =  subObject2.getString("admob_native_id");
                    String admob_rewarded_id =  subObject2.getString("admob_rewarded_id");

                    JSONObject subObject3 = object.getJSONObject("appodeal");
                    String appodeal_app_key =  subObject3.getString("appodeal_app_key");

                    JSONObject subObject4 = object.getJSONObject("unity");
                    String unity_app_id =  subObject4.getString("unity_app_id");
                    String unity_banner_id =  subObject4.getString("unity_banner_id");
                    String unity_interstitial_id =  subObject4.getString("unity_interstitial_id");
                    String unity_rewarded_id =  subObject4.getString("unity_rewarded_id");

                    JSONObject subObject5 = object.getJSONObject("adcolony");
                    String adcolony_app_id =  subObject5.getString("adcolony_app_id");
                    String adcolony_interstitial_id =  subObject5.getString("adcolony_interstitial_id");
                    String adcolony_rewarded_id =  subObject5.getString("adcolony_rewarded_id");


                    JSONObject subObject6 = object.getJSONObject("update");
                    boolean update_state =  subObject6.getBoolean("update_state");
                    String update_title =  subObject6.getString("update_title");
                    String update_msg =  subObject6.getString("update_msg");
                    String update_action =  subObject6.getString("update_action");
                    boolean enable_update_closed =  subObject6.getBoolean("enable_update_closed");

                    // This reassigns object from config to its "app" child, so it must stay after
                    // every other section read. For example, object.getJSONObject("update") placed
                    // below this line would search "app" for "update" and throw.
                    object = object.getJSONObject("app");
                    String off_version =  object.getString("mode_off_version");

                    // Same positional argument order as the other loaders: admob ids first, the
                    // mode fields after the provider ids, and the update fields last.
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
                } catch (final JSONException e) {
                    // The Toast is posted through the Unity services runOnUiThread helper. The
                    // catch parameter is final so the anonymous Runnable can capture e.
                    Utilities.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();

                        }
                    });
                }
            }
        }, new com.android.volley.Response.ErrorListener()
        {
            // Network and HTTP errors are ignored, so Config.firebaseData keeps its earlier value
            // and the user sees nothing.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // No parameters are supplied; the request is a plain GET to the configured URL.
                Map<String, String>  params = new HashMap<String, String>();
                return params;
            }

        };
        // adding request to request queue
        request.setShouldCache(false);
        // Adding the request to the queue starts it. Because of setShouldCache(false) above,
        // Volley skips its response cache and every call goes to the network.
        queue.add(request);

    }
}
