/* Stand-in for Facebook Audience Network (not served here): every load answers "no ad". */
package com.facebook.ads;

/**
 * Size of a banner; the height in dp, the width following the container (-1).
 */
public final class AdSize {
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(-1, 250);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
