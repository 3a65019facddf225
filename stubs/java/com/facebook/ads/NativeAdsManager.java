/* Stand-in for Facebook Audience Network (not served here): every load answers "no ad". */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads a batch of native ads; loadAds answers "no ad": the listener's onAdError is posted to the
 * main thread (to the listener set by then, as the app sets it after calling loadAds).
 */
public class NativeAdsManager {
    private Listener listener;

    /**
     * Ignores the placement id and ad count, which Audience Network uses to request that many ads.
     */
    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdError(new AdError());
                }
            }
        });
    }

    /**
     * Answer of loadAds; the stand-in only ever calls onAdError.
     */
    public interface Listener {

        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
