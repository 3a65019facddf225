/* Stand-in for Facebook Audience Network (not served here): every load answers "no ad". */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner view: a plain empty view. The app sets no listener on it, so a load just leaves it empty.
 */
public class AdView extends FrameLayout implements Ad {
    /**
     * Placement id and size are ignored here, unlike Audience Network.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * No ad: the view stays empty.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
