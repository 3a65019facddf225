/*
 * Process-wide mutable statics plus a dp-to-px helper. Any screen can read or overwrite them, the
 * change is seen everywhere in the same process, and everything returns to these initial values
 * when the process restarts.
 */
package veldaren.particly.particlely.globals;

import android.content.res.Resources;

/**
 * Values shared by the screens of the older version: the app name, the interstitial count and the
 * Facebook Audience Network placement ids.
 */
public class Master_Consent_Helper {

    /**
     * Set from R.string.app_name by SplashVeldaren.
     */
    public static String appName = "";

    /**
     * Facebook interstitials created in this process; the screens stop at 6.
     */
    public static int adcount = 0;

    /**
     * Facebook placement ids (test placements).
     */
    public static String ADS_FACEBOOK_Native_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String ADS_FACEBOOK_FULLSCREEN_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String ADS_FACEBOOK_Rectangle_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    /**
     * The in-app product that removes the ads.
     */
    public static String remove_ads_sku = "remove_ads";

    /**
     * dp to px at the screen density, truncated. For example, 15dp at density 3 gives 45px.
     */
    public static int getDensity(int dp) {
        // Resources.getSystem() supplies the system's display metrics, so the result does not
        // follow an activity's own configuration.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
