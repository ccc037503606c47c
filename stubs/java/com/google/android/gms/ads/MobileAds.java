// Stand-in for Google Mobile Ads (play-services-ads, not available here). It does no real ad or
// network work: initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /**
     * Never calls the listener, unlike Google Mobile Ads, which calls it once setup ends.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
