/* Stand-in for Facebook Audience Network (not served here): every load answers "no ad". */
package com.facebook.ads;

import android.content.Context;

/**
 * Start of the ad service; nothing to start here.
 */
public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /**
     * Does nothing, unlike Audience Network, which starts its SDK.
     */
    public static void initialize(Context context) {
    }
}
