// Stand-in for the Google Mobile Ads Facebook mediation adapter (not available here). It does no
// real ad or network work; callers use the class only as the key of its network extras.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
