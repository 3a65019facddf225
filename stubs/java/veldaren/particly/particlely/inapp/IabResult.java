/* Stand-in for the store billing service (not served here): billing is unavailable, every purchase answers unpaid. */
package veldaren.particly.particlely.inapp;

/**
 * Result of a billing operation: a response code (0 = OK) and its message.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    /**
     * Message kept as given; the billing sample's IabResult appends a response description.
     */
    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public int getResponse() {
        return mResponse;
    }

    public boolean isSuccess() {
        return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + mMessage + " (response " + mResponse + ")";
    }
}
