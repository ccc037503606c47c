// Stand-in for the custom ads loader library (not available here). It does no real ad or network
// work: there is no fallback ad, so the listener is told at once that none was shown.
package com.customads.loader;

import android.app.Activity;

public class FallbackAdLoader {

    public void showAd(Activity activity, String placementId, AdResultListener listener) {
        listener.onResult("No fill: no ad network in this build");
    }

    public interface AdResultListener {
        void onResult(String result);
    }
}
