// Stand-in for Google Mobile Ads (play-services-ads, not available here). It does no real ad or
// network work: a request carries nothing anywhere.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public static class Builder {

        /** The extras are accepted and not used: no ad network receives them. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
