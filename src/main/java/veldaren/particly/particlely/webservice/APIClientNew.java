/*
 * Lazily builds one Retrofit instance per process, with Gson conversion and callbacks delivered on
 * the main thread, and hands it to every caller.
 */
package veldaren.particly.particlely.webservice;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import veldaren.particly.particlely.R;
import veldaren.particly.particlely.globals.MyApplication;

/**
 * The Retrofit client of the template API. The base URL is the string resource api_base_url.
 */
public class APIClientNew {

    private static Retrofit retrofit = null;

    /**
     * Callbacks are posted to the main thread, where the screens update their views.
     */
    private static final Executor MAIN_THREAD_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Each task gets a new Handler, but all of them post to the main looper, so tasks run
            // in the order they were posted.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static synchronized Retrofit getClient() {
        // Built only on the first call, under the class lock, so concurrent first calls still get
        // one instance; the base URL is read at that point and never again.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.getInstance().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(MAIN_THREAD_EXECUTOR)
                    .build();
        }
        return retrofit;
    }
}
