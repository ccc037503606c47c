// Stand-in for the ads library com.ads.manager (not available here). It does no real ad or
// network work: there is no ad network, so every load reports no fill.
package com.ads.manager;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;

public class NativeAdsManager {

    private static final String NO_FILL = "No fill: no ad network in this build";
    private static NativeAdsManager instance;

    public static NativeAdsManager getInstance() {
        if (instance == null) {
            instance = new NativeAdsManager();
        }
        return instance;
    }

    public void showNativeAd(Activity activity, String accountType, int index, NativeAdListener listener, NativeAdLayout nativeAdLayout, FrameLayout placeholder, String placementId) {
        listener.onAdFailed(NO_FILL);
    }

    public void showExitAd(Activity activity, String accountType, String id, NativeAdListener listener, int index, FrameLayout placeholder, String placementId) {
        listener.onAdFailed(NO_FILL);
    }

    public interface NativeAdListener {
        void onAdLoaded(String message);

        void onAdFailed(String message);

        void onAdClosed();
    }
}
