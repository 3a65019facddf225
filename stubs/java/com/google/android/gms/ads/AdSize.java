/* Stand-in for Google Mobile Ads (not served here): every load answers "no ad". */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Size of a banner in dp.
 */
public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored adaptive banner of the given width (dp); the stand-in gives it a 50 dp height.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
