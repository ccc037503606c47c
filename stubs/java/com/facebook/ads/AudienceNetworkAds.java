// Stand-in for Facebook Audience Network (not available here). It does no real ad or network
// work: initialising does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Empty here, unlike Audience Network, which starts its SDK.
     */
    public static void initialize(Context context) {
    }
}
