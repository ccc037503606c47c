// Stand-in for the ads library com.ads.manager (not available here). It does no real ad or
// network work: there is no ad network, so nothing loads and a show ends at once.
package com.ads.manager;

import android.app.Activity;

public class InterstitialAdsManager {

    private static InterstitialAdsManager instance;

    public static InterstitialAdsManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdsManager();
        }
        return instance;
    }

    /** No ad network: there is nothing to load. The flag is accepted and not used. */
    public void loadInterstitial(Activity activity, String accountType, String id, String accountNo, boolean option, String placementId) {
    }

    /** No ad is ever ready, so the listener is told at once that the ad is closed. */
    public void showInterstitial(Activity activity, String accountType, String id, String accountNo, InterstitialAdListener listener, boolean option1, boolean option2, String placementId) {
        listener.onAdClosed("No ad: no ad network in this build");
    }

    public interface InterstitialAdListener {
        void onAdClosed(String message);
    }
}
