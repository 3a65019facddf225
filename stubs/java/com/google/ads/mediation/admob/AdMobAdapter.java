/* Stand-in for Google Mobile Ads' AdMob mediation adapter (not served here): only names the adapter whose extras a request carries. */
package com.google.ads.mediation.admob;

/**
 * The AdMob adapter; AdRequest.Builder.addNetworkExtrasBundle takes its class.
 */
public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
