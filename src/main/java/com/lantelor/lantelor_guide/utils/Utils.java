/*
 * Static helpers shared by the screens: store links, the share sheet, the rating and update
 * dialogs, and reading asset text. The rating flag lives in default shared preferences under
 * KEY_RATED, written by the rating dialog and read by isShowingDialogRating; the update dialog
 * takes its texts, action and closability from Config.firebaseData when it is shown.
 */
package com.lantelor.lantelor_guide.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lantelor.lantelor_guide.Config;
import com.lantelor.lantelor_guide.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {
    /**
     * The package name is appended to this web store address, both for the rating fallback and in
     * the share text.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    private static final String KEY_RATED = "is_rated";

    // Opens the app's page in the store app, or on the store's web site when no store app answers.
    public static void Rate_App(Activity activity) {
        try {
            // The market scheme opens the store app; when nothing handles it, startActivity throws
            // ActivityNotFoundException and the web address is used instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + activity.getPackageName())));
        }
    }

    public static void share_app(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is share_text, a space, then STORE_URL followed by the package name.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + " " + STORE_URL + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
    }

    // True once the user has chosen to rate the app: the rating dialog is not shown again.
    public static boolean isShowingDialogRating(Context context) {
        // Defaults to false, so it stays false until the rate button is pressed; the later button
        // writes nothing.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_RATED, false);
    }

    public static void showDialogRating(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_msg)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        // The flag is stored before the store opens, so the dialog stays off even
                        // if opening the store then fails.
                        editor.putBoolean(KEY_RATED, true).apply();
                        Rate_App(activity);
                    }
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }

    // The update button opens update_action and leaves the dialog open; it can be closed only
    // when the config allows it.
    public static void showDialogUpdate(final Activity activity) {
        // When the config says the dialog can't be closed, it has no close button, and
        // setCancelable(false) also blocks Back and taps outside it.
        boolean closable = Config.firebaseData.isUpdateClosed();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(Config.firebaseData.getUpdateTitle())
                .setMessage(Config.firebaseData.getUpdateMsg())
                .setCancelable(closable)
                .setPositiveButton(R.string.update, null);
        if (closable) {
            builder.setNegativeButton(R.string.close, null);
        }
        // The button exists only after show(); replacing its listener here keeps the press from
        // dismissing the dialog, which the builder's null listener would otherwise do.
        AlertDialog dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is read at tap time, so a config replaced while the dialog is open is
                // the one used.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.firebaseData.getUpdateAction())));
            }
        });
    }

    // Returns the asset's text, or an empty string when it can't be read.
    public static String readJsonFromAssets(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                text.write(buffer, 0, length);
            }
            // Bytes are decoded only once all are read, so a multi-byte UTF-8 character split
            // across two 4096-byte reads stays intact.
            return text.toString("UTF-8");
        } catch (IOException e) {
            Log.e("Utils", "Can't read asset " + fileName, e);
            // Callers can't tell an unreadable asset from an empty one.
            return "";
        }
    }
}
