/* Stand-in for the store billing service (not served here): billing is unavailable, every purchase answers unpaid. */
package veldaren.particly.particlely.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Billing helper. Setup reports billing unavailable and a purchase flow answers unpaid (a failed
 * result, no purchase), both posted to the main thread. Nothing in the app can change that; only a
 * test's own call to {@link #setTestPurchase(String)} can.
 */
public class IabHelper {
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /**
     * The sku a test declared bought; null in the app.
     */
    private static String sTestPurchaseSku;

    /**
     * Request code of the last purchase flow; handleActivityResult takes only that one.
     */
    int mRequestCode = -1;

    /**
     * Ignores both arguments; the library helper keeps them for binding the service and verifying
     * signatures.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
    }

    /**
     * For tests only: after this, purchase flows for that sku succeed with a Purchase of that sku.
     * null clears it.
     */
    public static void setTestPurchase(String sku) {
        sTestPurchaseSku = sku;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
            }
        });
    }

    /**
     * Needs no finished setup, unlike the library helper, which throws IllegalStateException.
     */
    public void launchPurchaseFlow(Activity act, final String sku, int requestCode, final OnIabPurchaseFinishedListener listener, String extraData) {
        mRequestCode = requestCode;
        final boolean paid = sku.equals(sTestPurchaseSku);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase());
                } else {
                    listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."), null);
                }
            }
        });
    }

    /**
     * True when the result belongs to this helper's purchase flow (its request code), else false.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores resultCode and data; the library helper parses the purchase here and calls the
        // listener.
        return requestCode == mRequestCode;
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }
}
