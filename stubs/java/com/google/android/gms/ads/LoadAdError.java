// Stand-in for Google Mobile Ads (play-services-ads, not available here). It does no real ad or
// network work; every load ends in this error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
