/*
 * Holds a dp-to-px helper that takes a double, so fractional dp values such as 0.5 can be
 * converted.
 */
package veldaren.particly.particlely.utils;

import android.content.res.Resources;

public class Globals {

    /**
     * dp to px at the screen density, truncated. For example, 15dp at density 2.75 gives 41px.
     */
    public static int getDensity(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
