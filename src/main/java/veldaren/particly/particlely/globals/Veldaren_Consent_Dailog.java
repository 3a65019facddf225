/*
 * Static helpers for the older screens, none of which keep state. isOnline asks
 * ConnectivityManager for the active network, ShowSuccessToast shows a short toast, and ShareApp
 * builds a plain-text send intent with the app name and its store link, then opens a chooser.
 */
package veldaren.particly.particlely.globals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import veldaren.particly.particlely.R;

/**
 * Small helpers of the older screens: the network check, the success toast and sharing the app.
 */
public class Veldaren_Consent_Dailog {

    /**
     * True while a network is connected or connecting.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // turns that into false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public static void ShowSuccessToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the share chooser with the app's store link.
     */
    public static void ShareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Create your own videos with " + activity.getString(R.string.app_name)
                + ". Download on Google Play..\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Wrapping the intent in createChooser makes the system show the picker every time,
        // instead of a remembered default app.
        activity.startActivity(Intent.createChooser(intent, "Share App"));
    }
}
