/* Stand-in for Google Mobile Ads (not served here): every load answers "no ad". */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Size of a banner; the stand-in's banners stay empty, so it holds nothing.
 */
public final class AdSize {
    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Width is ignored; Google computes an adaptive height from it.
        return new AdSize();
    }
}
