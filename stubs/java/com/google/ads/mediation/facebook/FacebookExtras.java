// Stand-in for the Google Mobile Ads Facebook mediation adapter (not available here). It does no
// real ad or network work; it only builds the extras bundle holding the native-banner flag.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public class FacebookExtras {

    private boolean nativeBanner;

    public FacebookExtras setNativeBanner(boolean nativeBanner) {
        this.nativeBanner = nativeBanner;
        return this;
    }

    public Bundle build() {
        Bundle extras = new Bundle();
        extras.putBoolean("native_banner", nativeBanner);
        return extras;
    }
}
