package com.ellerix.livecrickettv.cricketlive.ipllivecricket.utils;

import android.util.Log;

/**
 * Debug logging for the app's screens and managers.
 */
public class DebugLog {

    /**
     * Writes msg as one debug line under tag.
     */
    public static void log(String tag, String msg) {
        // Written at debug level through android.util.Log, so the line appears in logcat under
        // tag.
        Log.d(tag, msg);
    }
}
