/* Stand-in for Google Mobile Ads (not served here): every load answers "no ad". */
package com.google.android.gms.ads;

/**
 * Events of an ad load; the stand-in only ever calls onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }
}
