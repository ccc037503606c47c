// Stand-in for Google Mobile Ads (play-services-ads, not available here). It does no real ad or
// network work; it only carries the message of a failure.
package com.google.android.gms.ads;

/**
 * Carries only a message, unlike Google Mobile Ads, whose AdError also holds a code and domain.
 */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
