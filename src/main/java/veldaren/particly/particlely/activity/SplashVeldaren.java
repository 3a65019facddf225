/*
 * Full-screen launch screen that initializes FastSave, stores the app name in
 * Master_Consent_Helper, starts billing setup and, after a one-second delay, opens
 * VeldarenStartActivity and finishes. The delayed step is posted on a Handler whose pending posts
 * are dropped in onDestroy. A purchase path also exists here: success or an already-owned item
 * saves REMOVE_ADS and continues to the home screen the same way, while a failure closes the app.
 */
package veldaren.particly.particlely.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;

import com.appizona.yehiahd.fastsave.FastSave;

import veldaren.particly.particlely.R;
import veldaren.particly.particlely.globals.Master_Consent_Helper;
import veldaren.particly.particlely.globals.Veldaren_Consent_Dailog;
import veldaren.particly.particlely.inapp.IabHelper;
import veldaren.particly.particlely.inapp.IabResult;
import veldaren.particly.particlely.inapp.Purchase;

public class SplashVeldaren extends Activity {
    String TAG = "SplashVeldaren :";
    protected static final int BUY_REQUEST_CODE = 10001;

    SharedPreferences preferences;
    private IabHelper buyHelper;
    /**
     * Handler owned by this activity so its pending navigation can be removed when the activity is
     * destroyed.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flags are applied before super.onCreate and setContentView so the window starts full
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // FastSave must be initialized before any getInstance call, and later calls here and in
        // other screens rely on this init.
        FastSave.init(getApplicationContext());
        setContentView(R.layout.master_splash);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        setView();
    }

    private void setView() {
        // Published for other classes through a static field of Master_Consent_Helper.
        Master_Consent_Helper.appName = getApplicationContext().getResources().getString(R.string.app_name);
        buyHelper = new IabHelper(this, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkTvgKyYnd1YaoMrwIbEFoZ5rys5PLb764tfQAcIotiNFS/vN2FYCBocu1d4TOUYXziP8xLHSjqfaEtGKjSg9j0zNPet6988L7KBprNmyquy2IxFBGGz6qzXtQbRbr1Oopmj18wpX99e5gpxVjoKVC/Eopw0deQGnROah5VotMx5GJtijbqIcx227xxJnV57/qiO1wq5+Rv0R4cvZutW9oJcFXNFQJyJXEdk7M5okBSS6D1rQ58IDEDGDutDoEwcPn732nDCzEJKT6dQOD463B8VanG3ydonlStlnaQBWZjyJx2uieY3QZxUioWLHFjJNuCI9LDW+tRrYomCD9HG/WQIDAQAB");
        buyHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Log.e(TAG, "In-App setup Failed: " + result);
                } else {
                    Log.e(TAG, "In-app setup OK");
                }
            }
        });
        // Navigation does not wait for billing setup; the home screen opens after the fixed delay
        // whatever the setup result.
        ContinueWithoutAdsProcess();
    }

    /**
     * Same purchase handling as the settings screen, except success continues to the home screen
     * and failure exits the whole process. Response 7 is checked before isFailure, so an owned
     * item continues instead of exiting.
     */
    private void InappProductProcess(String sku_id) {
        buyHelper.launchPurchaseFlow(SplashVeldaren.this, sku_id, BUY_REQUEST_CODE, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase info) {

                try {
                    if (result.isSuccess()) {
                        Veldaren_Consent_Dailog.ShowSuccessToast(SplashVeldaren.this, "Ads removed successfully!");
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        ContinueWithoutAdsProcess();
                    } else if(result.getResponse() == 7){
                        // 7: the item is already owned
                        Veldaren_Consent_Dailog.ShowSuccessToast(SplashVeldaren.this, "Item already purchased.");
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        ContinueWithoutAdsProcess();
                    }
                    else if (result.isFailure()) {
                        Log.e(TAG, "In-App purchase failed!");
                        ExitApp();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (buyHelper == null) {
            return;
        }
        // Results of the billing flow are consumed by the helper; others fall through to the
        // default handling.
        if (!buyHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void ContinueWithoutAdsProcess() {
        // After a 1000 ms delay HomeScreen starts VeldarenStartActivity and finishes the splash,
        // so back from the home screen doesn't return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeScreen();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // A recreated or closed splash doesn't open the home screen a second time.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void HomeScreenWithoutFinish() {
        startActivity(new Intent(SplashVeldaren.this, VeldarenStartActivity.class));
        SplashVeldaren.this.finish();
    }

    private void HomeScreen() {
        startActivity(new Intent(SplashVeldaren.this, VeldarenStartActivity.class));
        SplashVeldaren.this.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ExitApp();
    }

    /**
     * Sends the task to the back, finishes, then kills the process and exits the VM, so nothing
     * after this call in the caller runs.
     */
    private void ExitApp() {
        moveTaskToBack(true);
        SplashVeldaren.this.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

}
