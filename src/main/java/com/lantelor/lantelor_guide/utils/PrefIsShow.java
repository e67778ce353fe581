/*
 * Keeps an append-only list of strings in the default SharedPreferences, stored as keys Status_0,
 * Status_1 and so on, plus a Status_size count. saveArray appends an entry and loadArray reads the
 * entries back in insertion order.
 */
package com.lantelor.lantelor_guide.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class PrefIsShow {

    public static boolean saveArray(Context context, String arrayName){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Example: with size 2, the string goes to Status_2 and the count becomes 3. Duplicates
        // are stored again. commit writes synchronously and returns whether it succeeded.
        int size = preferences.getInt("Status_size", 0);
        editor.putInt("Status_size", size + 1);
        editor.remove("Status_" + size);
        editor.putString("Status_" + size, arrayName);
        return editor.commit();
    }

    public static List<String> loadArray(Context context) {
        List<String> array = new ArrayList<>();
        SharedPreferences  prefs = PreferenceManager.getDefaultSharedPreferences(context);
        array.clear();
        int size = prefs.getInt("Status_size", 0);
        for(int i =0; i <size; i++) {
            // Any index with no stored string adds null to the list.
            array.add(prefs.getString("Status_" + i, null));
        }
        return array;
    }


}
