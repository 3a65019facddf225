/* Stand-in for Google Mobile Ads (not served here): every load answers "no ad". */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner view: a plain empty view. The app sets no listener on it, so a load just leaves it empty.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Size and unit id are not kept here, unlike Google Mobile Ads.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * No ad: the view stays empty.
     */
    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Nothing to release: no ad was loaded.
     */
    public void destroy() {
    }
}
