/*
 * Settings screen that offers ad removal through an in-app purchase, an ad-consent row shown only
 * to users flagged as EEA, a privacy policy screen, a store rating link and app sharing. On create
 * it loads the layout, requests a rectangle banner and possibly an interstitial when online, and
 * starts billing setup. The persisted REMOVE_ADS flag is the shared state: it hides the ad-free
 * row and blocks ad loading, and it is set when a purchase succeeds or the item is already owned.
 * Back shows a loaded interstitial, and the screen finishes when that ad is dismissed; with no ad
 * ready it finishes at once.
 */
package veldaren.particly.particlely.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import veldaren.particly.particlely.R;
import veldaren.particly.particlely.globals.Master_Consent_Helper;
import veldaren.particly.particlely.globals.Veldaren_Consent_Dailog;
import veldaren.particly.particlely.globals.Video_Consent_PrivacyPolicy;
import veldaren.particly.particlely.inapp.IabHelper;
import veldaren.particly.particlely.inapp.IabResult;
import veldaren.particly.particlely.inapp.Purchase;

@SuppressWarnings("ALL")
public class SettingsVeldaren extends AppCompatActivity {
    /**
     * Static reference to the live instance so the restart dialog can finish it. onDestroy clears
     * it only while it still points to this instance, so a newer instance's reference survives.
     */
    public static Activity setting_activity;
    TextView lbl_adfree , lbl_adconsent , lbl_privacy;
    RelativeLayout rel_adfree,rel_adconsent,rel_privacy , rel_ad_layout , setting_rel_rate , setting_rel_share;
    View view_below_adfree , view_below_adconsent;
    /**
     * Request code passed to the purchase flow; onActivityResult hands results to the billing
     * helper, which matches them by this code.
     */
    protected static final int BUY_REQUEST_CODE = 10001;
    private IabHelper buyHelper;
    boolean is_eea_user = false;
    InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setview();
    }

    private void setview() {
        try {
            setContentView(R.layout.veldaren_settings);
            // Ads are requested only with an active connection; AdMobConsent checks again and also
            // skips when ads were bought. Its failure is caught here so the rest of the screen
            // still gets set up.
            if (isOnline()) {
                try {
                    AdMobConsent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Set before any purchase can finish, so the restart dialog can find this activity.
            setting_activity = SettingsVeldaren.this;
            ImageView img_back = findViewById(R.id.img_back);
            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // The billing helper must exist before the ad-free row is tapped, since
            // InappProductProcess uses it directly; setup runs asynchronously and only logs its
            // result.
            buyHelper = new IabHelper(this, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkTvgKyYnd1YaoMrwIbEFoZ5rys5PLb764tfQAcIotiNFS/vN2FYCBocu1d4TOUYXziP8xLHSjqfaEtGKjSg9j0zNPet6988L7KBprNmyquy2IxFBGGz6qzXtQbRbr1Oopmj18wpX99e5gpxVjoKVC/Eopw0deQGnROah5VotMx5GJtijbqIcx227xxJnV57/qiO1wq5+Rv0R4cvZutW9oJcFXNFQJyJXEdk7M5okBSS6D1rQ58IDEDGDutDoEwcPn732nDCzEJKT6dQOD463B8VanG3ydonlStlnaQBWZjyJx2uieY3QZxUioWLHFjJNuCI9LDW+tRrYomCD9HG/WQIDAQAB");
            buyHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    if (!result.isSuccess()) {
                        Log.e("InApp", "Failed: " + result);
                    } else {
                        Log.e("InApp", "In-app set up OK");
                    }
                }
            });
            lbl_adfree = findViewById(R.id.setting_lbl_adfree);
            lbl_adconsent = findViewById(R.id.setting_lbl_admobconsent);
            lbl_privacy = findViewById(R.id.setting_lbl_privacy);

            rel_adfree = findViewById(R.id.setting_rel_adfree);
            rel_adconsent = findViewById(R.id.setting_rel_admobconsent);
            rel_privacy = findViewById(R.id.setting_rel_privacy);
            setting_rel_rate = findViewById(R.id.setting_rel_rate);
            setting_rel_share = findViewById(R.id.setting_rel_share);


            view_below_adfree = findViewById(R.id.setting_view_1);
            view_below_adconsent = findViewById(R.id.setting_view_3);

            // The consent row and its divider are shown only when the stored EEA_USER flag is
            // true.
            is_eea_user =  FastSave.getInstance().getBoolean("EEA_USER");
            if(!is_eea_user) {
                rel_adconsent.setVisibility(View.GONE);
                view_below_adconsent.setVisibility(View.GONE);
            }else{
                rel_adconsent.setVisibility(View.VISIBLE);
                view_below_adconsent.setVisibility(View.VISIBLE);
            }

            // Once ads are removed, the purchase row and its divider are hidden so the purchase
            // can't be started again from here.
            if(FastSave.getInstance().getBoolean("REMOVE_ADS")){
                rel_adfree.setVisibility(View.GONE);
                view_below_adfree.setVisibility(View.GONE);
            }

            rel_adfree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    InappProductProcess(Master_Consent_Helper.remove_ads_sku);

                }
            });


            rel_privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrivacyPolicyScreen();
                }
            });

            setting_rel_rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String appPackageName = getPackageName();
                    try {
                        // Opens the store page through the market scheme; when no app handles it,
                        // ActivityNotFoundException is caught and a toast is shown instead of
                        // crashing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Toast.makeText(SettingsVeldaren.this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            setting_rel_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Veldaren_Consent_Dailog.ShareApp(SettingsVeldaren.this);
                }
            });
        } catch (Exception e) {
            // Any failure during setup is only logged; views after the failing step are left
            // without listeners.
            e.printStackTrace();
        }


    }

    /**
     * Starts the purchase of the given SKU with an empty developer payload. On success the flag is
     * saved, the restart dialog is shown and the banner container and ad-free row are hidden. When
     * the item is already owned the same state is applied without the dialog, and other results
     * change nothing.
     */
    private void InappProductProcess(String sku_id) {

        buyHelper.launchPurchaseFlow(SettingsVeldaren.this, sku_id, BUY_REQUEST_CODE, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase info) {

                try {
                    if (result.isSuccess()) {
                        Veldaren_Consent_Dailog.ShowSuccessToast(SettingsVeldaren.this, "Ads removed successfully.");

                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        InAppPurchase();
                        // The banner container is looked up here rather than in setview, so
                        // rel_ad_layout stays null until a purchase finishes.
                        rel_ad_layout = findViewById(R.id.ad_layout);
                        rel_ad_layout.setVisibility(View.GONE);
                        rel_adfree.setVisibility(View.GONE);
                        view_below_adfree.setVisibility(View.GONE);

                    } else if (result.getResponse() == 7) {
                        // 7: the item is already owned
                        Veldaren_Consent_Dailog.ShowSuccessToast(SettingsVeldaren.this, "Item already purchased.");
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        rel_ad_layout = findViewById(R.id.ad_layout);
                        rel_ad_layout.setVisibility(View.GONE);
                        rel_adfree.setVisibility(View.GONE);
                        view_below_adfree.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (buyHelper == null) {
            return;
        }
        // The billing helper consumes results that belong to its purchase flow, and anything else
        // goes to the default handling. A null helper means setview never reached its creation, so
        // results are ignored.
        if (!buyHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void PrivacyPolicyScreen() {
        startActivity(new Intent(SettingsVeldaren.this, Video_Consent_PrivacyPolicy.class));
    }
    /**
     * Reports whether a network is connected or connecting; any exception, such as a null service,
     * counts as offline.
     */
    private boolean isOnline() {
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            android.net.NetworkInfo netInfo = cm.getActiveNetworkInfo();

            return netInfo != null
                    && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {

            return false;
        }
    }
    @Override
    protected void onDestroy() {
        // Releases the banner and interstitial before the activity goes away.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        if (setting_activity == this) {
            setting_activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When an interstitial is ready, back shows it and the dismiss listener finishes the
        // screen; otherwise the screen finishes immediately.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Adds a rectangle banner to the linearAds container and loads it. Then, while the counter
     * shared through Master_Consent_Helper is below 6, it increments the counter and prepares an
     * interstitial. With no reset, after six openings the counter reads 6, so a seventh opening
     * gets only the banner.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS") && isOnline()) {
            adView = new AdView(this, Master_Consent_Helper.ADS_FACEBOOK_Rectangle_ID, AdSize.RECTANGLE_HEIGHT_250);
            LinearLayout adContainer = findViewById(R.id.linearAds);
            adContainer.addView(adView);
            adView.loadAd();

            // Initialize Facebook Interstitial Ad
            if (Master_Consent_Helper.adcount < 6) {
                Master_Consent_Helper.adcount++;
                interstitialAd = new InterstitialAd(this, Master_Consent_Helper.ADS_FACEBOOK_FULLSCREEN_ID);

                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Finishing on dismissal completes the back press that showed the ad.
                        finish();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                };
                interstitialAd.setAdListener(interstitialAdListener);

                // Loads in the background; it is shown only if it has loaded by the time back is
                // pressed.
                interstitialAd.loadAd();
            }
        }
    }

    /**
     * Shows a cancelable dialog in which only the Restart button acts. It saves REMOVE_ADS again,
     * finishes this screen and relaunches the app's launch activity with CLEAR_TOP and NEW_TASK,
     * so screens start again without ads.
     */
    public void InAppPurchase() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Thank you for purchased,Let's Restart app to start ad free app.");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Restart",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        if (setting_activity !=null){
                            setting_activity.finish();
                        }
                        // The relaunch uses the package's own launcher entry point, taken from the
                        // package manager.
                        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
