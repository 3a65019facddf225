/* Stand-in for Google Mobile Ads (not served here): every load answers "no ad". */
package com.google.android.gms.ads;

/**
 * The media of a native ad (what NativeAd.getMediaContent gives and MediaView shows).
 */
public interface MediaContent {
}
