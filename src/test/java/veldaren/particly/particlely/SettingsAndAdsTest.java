/*
 * Checks the Settings screen and the ad flow across the app under Robolectric. The FastSave flags
 * REMOVE_ADS and EEA_USER are the shared state that turns ads off or changes what Settings shows.
 * The first test clicks remove-ads before and after a purchase is set on IabHelper, along with the
 * policy, share and rate rows and a restart dialog, then reopens Settings as an EEA user. The
 * second opens My Videos with ads on, brings the process lifecycle up so the app-open step logs,
 * then sets REMOVE_ADS and checks that coming back loads nothing.
 */
package veldaren.particly.particlely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.appizona.yehiahd.fastsave.FastSave;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import veldaren.particly.particlely.activity.SettingsVeldaren;
import veldaren.particly.particlely.activity.VeldarenStartActivity;
import veldaren.particly.particlely.globals.Master_Consent_Helper;
import veldaren.particly.particlely.globals.Video_Consent_PrivacyPolicy;
import veldaren.particly.particlely.inapp.IabHelper;

/** Settings with the privacy policy, and the ad steps. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndAdsTest {

    @Test
    public void settingsRemoveAdsOnlyWhenPaidAndOpenPolicyRateAndShare() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsVeldaren.class).setup().get();
        View adFree = settings.findViewById(R.id.setting_rel_adfree);
        // The consent row starts hidden for a user not marked EEA, and linearAds holds one child,
        // the banner slot.
        assertEquals(View.GONE, settings.findViewById(R.id.setting_rel_admobconsent).getVisibility());
        assertEquals(1, ((ViewGroup) settings.findViewById(R.id.linearAds)).getChildCount());

        // Unpaid (the billing stand-in): nothing changes.
        adFree.performClick();
        // Purchase handling runs through the main looper, so idle runs that queued work before the
        // checks.
        idle();
        // With no purchase, the flag stays false, the row stays visible and no dialog appears.
        assertFalse(FastSave.getInstance().getBoolean("REMOVE_ADS"));
        assertEquals(View.VISIBLE, adFree.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        settings.findViewById(R.id.setting_rel_privacy).performClick();
        Activity policy = AppRunner.next(settings);
        assertEquals(Video_Consent_PrivacyPolicy.class, policy.getClass());
        // The policy screen is recognised by visible text that contains the privacy_policy string.
        assertTrue(AppRunner.texts(policy.getWindow().getDecorView()).contains(policy.getString(R.string.privacy_policy)));

        settings.findViewById(R.id.setting_rel_share).performClick();
        // Share opens a chooser, and the send intent it wraps carries text ending in the store
        // details path for this package.
        Intent send = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + settings.getPackageName()));

        settings.findViewById(R.id.setting_rel_rate).performClick();
        assertEquals(Uri.parse("market://details?id=" + settings.getPackageName()),
                shadowOf(settings).getNextStartedActivity().getData());
        // With activity checking on, an intent that nothing can handle is not started, so the
        // second rate click shows the toast instead.
        shadowOf(settings.getApplication()).checkActivities(true); // no store app on this device
        settings.findViewById(R.id.setting_rel_rate).performClick();
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());

        // Paid through the test's own purchase: saved, rows hidden, restart asked.
        IabHelper.setTestPurchase(Master_Consent_Helper.remove_ads_sku);
        // finally clears the test purchase even if the click throws, so it cannot carry over into
        // other tests.
        try {
            adFree.performClick();
            idle();
        } finally {
            IabHelper.setTestPurchase(null);
        }
        assertTrue(FastSave.getInstance().getBoolean("REMOVE_ADS"));
        assertEquals(View.GONE, adFree.getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.setting_view_1).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ad_layout).getVisibility());
        AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(restart.isShowing());
        // Checking is turned off again, so the SplashActivity start below is recorded rather than
        // rejected.
        shadowOf(settings.getApplication()).checkActivities(false);
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the dialog finishes Settings and relaunches from SplashActivity.
        assertTrue(settings.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Opened again by an EEA user: consent row shown; remove-ads row and banner gone.
        FastSave.getInstance().saveBoolean("EEA_USER", true);
        // A fresh activity reads the saved flags during setup. EEA_USER shows the consent row, and
        // REMOVE_ADS, still true from the purchase, hides the remove-ads row and leaves no banner.
        Activity again = Robolectric.buildActivity(SettingsVeldaren.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.setting_rel_admobconsent).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.setting_rel_adfree).getVisibility());
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.linearAds)).getChildCount());
    }

    @Test
    public void adStepsAnswerNoAdAndGoOnUntilAdsAreRemoved() throws Exception {
        // Banner and interstitial on My Videos: asked, no ad, back still leaves.
        Activity start = Robolectric.buildActivity(VeldarenStartActivity.class).setup().get();
        // With ads on, My Videos holds one banner child, and no ad loads in the test. Back still
        // finishes the screen, but only after the interstitial step, so it is waited for.
        Activity videos = openMyVideos(start);
        assertEquals(1, ((ViewGroup) videos.findViewById(R.id.linearAds)).getChildCount());
        videos.findViewById(R.id.ib_back).performClick();
        AppRunner.waitUntil(videos::isFinishing);

        // The host starts the process lifecycle the manifest declares; coming to the foreground
        // then asks for an app-open ad (no ad).
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Pausing and stopping the only activity moves the process lifecycle to CREATED, the
        // background state; the later resume is what counts as coming to the foreground.
        ActivityController<VeldarenStartActivity> app = Robolectric.buildActivity(VeldarenStartActivity.class).setup();
        idle();
        // A log under the AppOpenManager tag shows that an app-open load was attempted.
        assertFalse(ShadowLog.getLogsForTag("AppOpenManager").isEmpty());
        app.pause().stop();
        idle();
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());

        // REMOVE_ADS: no app-open load on coming back, no banner, back leaves at once.
        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
        // The log is cleared so the check below sees only what happens after REMOVE_ADS is set.
        ShadowLog.clear();
        app.start().resume();
        idle();
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // No AppOpenManager log appears on return, because the load is skipped while REMOVE_ADS is
        // true.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").isEmpty());
        videos = openMyVideos(app.get());
        assertEquals(0, ((ViewGroup) videos.findViewById(R.id.linearAds)).getChildCount());
        videos.findViewById(R.id.ib_back).performClick();
        // Back finishes the screen at once, with no wait needed.
        assertTrue(videos.isFinishing());
    }

    private static Activity openMyVideos(Activity start) throws Exception {
        start.findViewById(R.id.btn_start_my_videos).performClick();
        return AppRunner.next(start);
    }

    private static void idle() {
        // Runs the main-looper tasks due within one second of virtual time, covering posted and
        // short delayed work without real sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
