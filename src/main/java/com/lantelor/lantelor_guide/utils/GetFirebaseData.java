/*
 * Reads the "config" node of the default Firebase Realtime Database once and pulls out ad network
 * modes and ids, update-dialog settings and an off-version string. It packs them into one
 * FirebaseData stored in the static Config.firebaseData. The read is asynchronous: loadAllData
 * only registers a one-shot listener and returns, so the field is set later, when onDataChange
 * runs. Code that reads Config.firebaseData right after the call can still see the old value. The
 * offline and URL loaders fill the same field from the same key layout.
 */
package com.lantelor.lantelor_guide.utils;

import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lantelor.lantelor_guide.Config;
import com.lantelor.lantelor_guide.model.FirebaseData;

public class GetFirebaseData {
    Context context;
    /**
     * These initializers run when the object is built, so Firebase must already be set up for the
     * app. The reference points at the database root, and every path below starts from it.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();

    public GetFirebaseData(Context mContext) {
        this.context = mContext;
    }
    public void loadAllData(){
        // A single-value listener fires once with the current contents of the node and then
        // detaches. Later changes to the config on the server are not picked up unless loadAllData
        // is called again.
        myRef.child("config").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String mode_ads_banner = dataSnapshot.child("mode_ads_banner").getValue(String.class);
                String mode_ads_interstitial = dataSnapshot.child("mode_ads_interstitial").getValue(String.class);
                // A missing child gives null, and unboxing null into this primitive throws a
                // NullPointerException inside the callback. So mode_ads_native_enabled,
                // update_state and enable_update_closed must exist, while absent String children
                // simply become null.
                boolean mode_ads_native_enabled = dataSnapshot.child("mode_ads_native_enabled").getValue(Boolean.class);
                String mode_ads_rewarded = dataSnapshot.child("mode_ads_rewarded").getValue(String.class);
                String mode_button_ads_action = dataSnapshot.child("mode_button_ads_action").getValue(String.class);
                // Provider ids sit one level deeper, under children such as "facebook" and
                // "admob". A missing path yields an empty snapshot, so these strings come back
                // null instead of failing.
                String facebook_banner_id = dataSnapshot.child("facebook").child("facebook_banner_id").getValue(String.class);
                String facebook_interstitial_id = dataSnapshot.child("facebook").child("facebook_interstitial_id").getValue(String.class);
                String facebook_native_id = dataSnapshot.child("facebook").child("facebook_native_id").getValue(String.class);
                String admob_unit_id = dataSnapshot.child("admob").child("admob_unit_id").getValue(String.class);
                String admob_banner_id = dataSnapshot.child("admob").child("admob_banner_id").getValue(String.class);
                String admob_interstitial_id = dataSnapshot.child("admob").child("admob_interstitial_id").getValue(String.class);
                String admob_native_id = dataSnapshot.child("admob").child("admob_native_id").getValue(String.class);
                String admob_rewarded_id = dataSnapshot.child("admob").child("admob_rewarded_id").getValue(String.class);
                String appodeal_app_key = dataSnapshot.child("appodeal").child("appodeal_app_key").getValue(String.class);
                String unity_app_id = dataSnapshot.child("unity").child("unity_app_id").getValue(String.class);
                String unity_banner_id = dataSnapshot.child("unity").child("unity_banner_id").getValue(String.class);
                String unity_interstitial_id = dataSnapshot.child("unity").child("unity_interstitial_id").getValue(String.class);
                String unity_rewarded_id = dataSnapshot.child("unity").child("unity_rewarded_id").getValue(String.class);
                String adcolony_app_id = dataSnapshot.child("adcolony").child("adcolony_app_id").getValue(String.class);
                String adcolony_interstitial_id = dataSnapshot.child("adcolony").child("adcolony_interstitial_id").getValue(String.class);
                String adcolony_rewarded_id = dataSnapshot.child("adcolony").child("adcolony_rewarded_id").getValue(String.class);

                boolean update_state = dataSnapshot.child("update").child("update_state").getValue(Boolean.class);
                String update_title = dataSnapshot.child("update").child("update_title").getValue(String.class);
                String update_msg = dataSnapshot.child("update").child("update_msg").getValue(String.class);
                String update_action = dataSnapshot.child("update").child("update_action").getValue(String.class);
                boolean enable_update_closed = dataSnapshot.child("update").child("enable_update_closed").getValue(Boolean.class);
                String off_version = dataSnapshot.child("app").child("mode_off_version").getValue(String.class);

                // The constructor takes its arguments in a different order from the reads above:
                // admob ids first, then the modes after the provider ids, and the update fields
                // last. A new field must be placed by its position in the FirebaseData signature,
                // not by the order here. Assigning a whole new object means readers see either the
                // old config or the complete new one.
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

            }

            // A cancelled or denied read does nothing, so Config.firebaseData keeps whatever value
            // it had before.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
