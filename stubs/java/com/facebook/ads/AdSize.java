/* Stand-in for Facebook Audience Network (not served here): every load answers "no ad". */
package com.facebook.ads;

/**
 * Size of a banner; the stand-in's banners stay empty, so it holds nothing.
 */
public final class AdSize {
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();

    private AdSize() {
    }
}
