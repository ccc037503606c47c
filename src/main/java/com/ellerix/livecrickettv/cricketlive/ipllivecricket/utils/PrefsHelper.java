package com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.URLUtil;

import com.ellerix.livecrickettv.cricketlive.ipllivecricket.R;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.common.Constants;
import com.ellerix.livecrickettv.cricketlive.ipllivecricket.model.AdvertiseNewModel;

/**
 * Text checks, links, network state, dialogs and the back/click counters that decide when an
 * interstitial is due.
 */
public class PrefsHelper {

    private static final String BACK_COUNT_KEY = "BackCount";
    private static final String CLICK_COUNT_KEY = "ClickCount";

    /**
     * The one progress dialog of the app; showProgress replaces it, hideProgress closes it.
     */
    private static ProgressDialog progressDialog;

    /**
     * True for null, blank text and the text "null" (callers often pass value + "").
     */
    public static boolean isEmpty(String value) {
        // Example: null, "   " and " null " are all empty; "0" is not.
        return value == null || value.trim().isEmpty() || value.trim().equalsIgnoreCase("null");
    }

    /**
     * True for an http or https URL that names a host.
     */
    public static boolean isValidUrl(String url) {
        return !isEmpty(url) && URLUtil.isNetworkUrl(url.trim()) && !isEmpty(Uri.parse(url.trim()).getHost());
    }

    /**
     * Opens link with ACTION_VIEW; nothing happens when no app can handle it.
     */
    public static void openLink(Activity activity, String link) {
        try {
            // Only ActivityNotFoundException is caught; any other failure reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            DebugLog.log("PrefsHelper", "openLink-->" + e.getMessage());
        }
    }

    /**
     * Returns whether the active network is connected. When it is not and showAlert is true, an
     * alert is shown whose OK finishes the activity when finish is true.
     */
    public static boolean isNetworkAvailable(Activity activity, boolean showAlert, boolean finish) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network instead of throwing.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnected();
        if (!connected && showAlert) {
            showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.something_went_wrong_try_agains), finish);
        }
        return connected;
    }

    /**
     * Shows a dialog with an OK button; OK closes it and also finishes the activity when finish is
     * true.
     */
    public static void showAlert(Activity activity, String title, String message, boolean finish) {
        // Not cancelable, so back or a tap outside cannot close it; OK is the only way out, and so
        // the finish cannot be skipped.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (finish) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Shows the progress dialog with message, closing one that is already showing.
     */
    public static void showProgress(Activity activity, String message) {
        // The old dialog is closed first; otherwise replacing the static reference would leave it
        // open with nothing able to dismiss it.
        hideProgress();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        // dismiss is called only while the dialog is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so neither it nor the activity it was made
        // with stays referenced.
        progressDialog = null;
    }

    /**
     * True when a config is stored and its platform list P is not empty.
     */
    public static boolean isAdsEnabled() {
        AdvertiseNewModel config = MatchDataStore.getConfig();
        return config != null && !isEmpty(config.getP());
    }

    /**
     * Counts one back press and returns the new count, 1 to the stored advertise count, so it
     * equals that count on every C-th call.
     */
    public static Long getBackCount(Activity activity) {
        return nextCount(BACK_COUNT_KEY);
    }

    /**
     * Counts one tap and returns the new count, 1 to the stored advertise count, so it equals that
     * count on every C-th call.
     */
    public static Long getClickCount(Activity activity) {
        return nextCount(CLICK_COUNT_KEY);
    }

    /**
     * Adds one to the counter under key; a value past the stored advertise count starts again at
     * 1, so with a count of 0 it never equals that count.
     */
    private static Long nextCount(String key) {
        // With a stored advertise count of 3, successive calls return 1, 2, 3, 1, 2, 3; a counter
        // never saved reads as 0.
        long count = MatchDataStore.getLong(key) + 1;
        // The limit is read again on every call, so lowering it resets a higher counter: a counter
        // at 5 with a new limit of 3 goes to 1.
        if (count > MatchDataStore.getLong(Constants.advertiseCountKey)) {
            count = 1;
        }
        // Saved before returning, so the count carries over across app restarts.
        MatchDataStore.saveLong(key, count);
        return count;
    }
}
