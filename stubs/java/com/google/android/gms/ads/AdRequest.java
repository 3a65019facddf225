/* Stand-in for Google Mobile Ads (not served here): every load answers "no ad". */
package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * An ad request. The stand-in keeps nothing of it: every load answers "no ad" anyway.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        /**
         * Extras for a mediation adapter (the app sends "npa" = "1" for AdMobAdapter).
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            // Drops the extras, which Google Mobile Ads passes on to the adapter.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
