/*
 * Keeps at most one app open ad loaded and shows it over the activity most recently started or
 * resumed whenever the process returns to the foreground. The constructor hooks the instance into
 * both the activity callbacks and the process lifecycle, so one instance is enough for the whole
 * app. The flags isLoadingAd and isShowingAd stop loads and shows from overlapping. The ad field
 * is cleared after each dismissal and a new load begins, so each ad is shown once. A stored
 * "REMOVE_ADS" flag in FastSave turns showing off.
 */
package veldaren.particly.particlely;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import veldaren.particly.particlely.globals.MyApplication;

/**
 * Loads and shows the app open ad. Registered with the process lifecycle, so onStart runs (through
 * AppOpenManager_LifecycleAdapter) each time the app comes to the foreground; it tracks the
 * current activity to show the ad on.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";

    /**
     * The application is used both for the registrations and as the context for loading, so
     * loading never depends on an activity.
     */
    private final MyApplication myApplication;
    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;
    private Activity currentActivity;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * The app came to the foreground: show the ad on the current activity if one is loaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The listener does nothing, because a foreground return has nothing to continue after the
        // ad. When currentActivity is null this call only starts a load.
        showAdIfAvailable(currentActivity, new MyApplication.OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {
            }
        });
    }

    /**
     * Requests an app open ad unless one is loaded or loading.
     */
    private void fetchAd() {
        // A loaded but unshown ad is kept rather than replaced, and a request in flight is never
        // doubled.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(myApplication, MyApplication.ADS_ADMOB_OPEN_ID, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The ad is held until a show dismisses it. Until then, every fetchAd call
                        // returns early.
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // appOpenAd stays null, so the next showAdIfAvailable call tries the load
                        // again.
                        isLoadingAd = false;
                        Log.d(LOG_TAG, "App open ad failed to load");
                    }
                });
    }

    /**
     * Shows the loaded ad and tells the listener when it is closed. With no ad (or ads removed)
     * the listener is called at once, and a new ad is requested for next time.
     */
    public void showAdIfAvailable(Activity activity, final MyApplication.OnShowAdCompleteListener onShowAdCompleteListener) {
        // A second foreground event while an ad is on screen is ignored, and its listener is never
        // called.
        if (isShowingAd) {
            return;
        }
        // With ads removed, no request is made either, so nothing is ever loaded.
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            onShowAdCompleteListener.onShowAdComplete();
            return;
        }
        // Example: the first foreground after launch finds no ad, lets the caller go on at once
        // and starts the load that the next foreground can use.
        if (appOpenAd == null || activity == null) {
            onShowAdCompleteListener.onShowAdComplete();
            fetchAd();
            return;
        }
        // The callback is set again on each show, so it captures this call's listener.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before fetchAd runs, since fetchAd returns early while an ad is held.
                appOpenAd = null;
                isShowingAd = false;
                onShowAdCompleteListener.onShowAdComplete();
                fetchAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // isShowingAd becomes true only once the ad is actually on screen, not when show
                // is called.
                isShowingAd = true;
            }
        });
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both started and resumed update the target, so a foreground event sees the newest
        // visible activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only a destroyed activity that is still the target is dropped, so the manager does not
        // keep a destroyed activity as its target.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
