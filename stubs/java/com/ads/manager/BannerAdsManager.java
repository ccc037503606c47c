// Stand-in for the ads library com.ads.manager (not available here). It does no real ad or
// network work: there is no ad network, so every banner load reports no fill.
package com.ads.manager;

import android.app.Activity;
import android.view.View;

public class BannerAdsManager {

    private static BannerAdsManager instance;

    public static BannerAdsManager getInstance() {
        if (instance == null) {
            instance = new BannerAdsManager();
        }
        return instance;
    }

    public void loadBanner(Activity activity, String accountType, String adSize, String id, BannerAdListener listener, String accountNo, String placementId) {
        listener.onAdFailed("No fill: no ad network in this build");
    }

    public interface BannerAdListener {
        void onAdFailed(String message);

        void onAdClosed();

        void onAdLoaded(View adView);
    }
}
