package veldaren.particly.particlely;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;

import veldaren.particly.particlely.activity.VeldarenStartActivity;
import veldaren.particly.particlely.globals.MyApplication;

/**
 * Shows the splash layout for COUNTER_TIME seconds, then offers the app open ad and starts
 * VeldarenStartActivity once the ad step completes.
 */
public class SplashActivity extends AppCompatActivity {

    private static final String LOG_TAG = "SplashActivity";

    /**
     * In seconds; the timer uses COUNTER_TIME * 1000, so 3 gives 3000 ms.
     */
    private static final long COUNTER_TIME = 3;

    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.master_splash);
        // A saved "appopen" string replaces the ad unit id; the current value is kept when none is
        // saved.
        MyApplication.ADS_ADMOB_OPEN_ID = FastSave.getInstance().getString("appopen", MyApplication.ADS_ADMOB_OPEN_ID);
        createTimer();
    }

    private void createTimer() {
        countDownTimer =
                new CountDownTimer(COUNTER_TIME * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        Application application = getApplication();

                        // If the application is not an instance of MyApplication, log an error message and
                        // start the next screen without showing the app open ad.

                        if (!(application instanceof MyApplication)) {
                            // The next screen still opens, only without the ad step.
                            Log.e(LOG_TAG, "Failed to cast application to MyApplication.");
                            startMainActivity();
                            return;
                        }

                        // Show the app open ad.
                        ((MyApplication) application)
                                .showAdIfAvailable(
                                        SplashActivity.this,
                                        new MyApplication.OnShowAdCompleteListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                // The next screen starts only from this callback, so
                                                // it depends on showAdIfAvailable calling it.
                                                startMainActivity();
                                            }
                                        });
                    }
                };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // A splash left before the countdown ends opens nothing.
        countDownTimer.cancel();
        super.onDestroy();
    }


    /** Start VeldarenStartActivity. */
    public void startMainActivity() {
        Intent intent = new Intent(this, VeldarenStartActivity.class);
        startActivity(intent);
    }
}
