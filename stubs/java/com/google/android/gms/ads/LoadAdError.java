/* Stand-in for Google Mobile Ads (not served here): every load answers "no ad". */
package com.google.android.gms.ads;

/**
 * Why a load gave no ad. The stand-in only ever reports "no fill".
 */
public final class LoadAdError {
    /**
     * Has no code or message, unlike Google's LoadAdError.
     */
    private LoadAdError() {
    }

    /**
     * The answer every load of the stand-in gives (stand-in helper, used by its loaders).
     */
    public static LoadAdError noFill() {
        return new LoadAdError();
    }
}
