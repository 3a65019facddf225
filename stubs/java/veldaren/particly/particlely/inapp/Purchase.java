/* Stand-in for the store billing service (not served here): billing is unavailable, every purchase answers unpaid. */
package veldaren.particly.particlely.inapp;

/**
 * A bought item. Only a test's IabHelper.setTestPurchase makes one.
 */
public class Purchase {
}
