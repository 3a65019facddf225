/*
 * Application subclass whose onCreate runs once per process, before any screen is created. It
 * records itself for getInstance, prepares FastSave and creates the single AppOpenManager that
 * showAdIfAvailable forwards to. It also builds ExoPlayer data source factories that report their
 * transfers to the caller's listener, and it keeps the AdMob unit ids as mutable statics that
 * other screens read.
 */
package veldaren.particly.particlely.globals;

import android.app.Activity;
import android.app.Application;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import veldaren.particly.particlely.AppOpenManager;

/**
 * The application: sets up FastSave and the app open ad manager, and holds the AdMob unit ids.
 */
public class MyApplication extends Application {

    /**
     * AdMob unit ids (Google's test units). SplashActivity may replace the open ad id with a saved
     * "appopen" value.
     */
    public static String ADS_ADMOB_OPEN_ID = "ca-app-pub-3940256099942544/3419835294";
    public static String ADS_ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static String ADS_ADMOB_FULLSCREEN_ID = "ca-app-pub-3940256099942544/1033173712";
    public static String ADS_ADMOB_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Set in onCreate, and null before then; APIClientNew.getClient reads it and so must not run
     * earlier.
     */
    private static MyApplication mInstance;
    private AppOpenManager appOpenManager;

    /**
     * Told when the app open ad step is over: the ad was closed, or there was none to show.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // FastSave must be ready before the first screen reads it.
        FastSave.init(getApplicationContext());
        appOpenManager = new AppOpenManager(this);
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /**
     * Shows the app open ad when one is loaded; the listener is called once the step is over.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        // Forwards to the one AppOpenManager made in onCreate; before onCreate, appOpenManager is
        // still null.
        appOpenManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    /**
     * A data source factory for the players: local files, content and assets, and http(s) urls.
     */
    public DataSource.Factory buildDataSourceFactory(TransferListener listener) {
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setTransferListener(listener);
        // DefaultDataSourceFactory picks a source by uri scheme (file, asset, content and so on)
        // and falls back to the http factory for other schemes; the listener is attached to both.
        return new DefaultDataSourceFactory(this, listener, httpDataSourceFactory);
    }
}
