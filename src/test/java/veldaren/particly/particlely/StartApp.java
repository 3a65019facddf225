/*
 * Starts the test server through AppRunner, builds the splash activity under Robolectric, then
 * follows each screen it starts until the start screen is reached. It prints every screen's name
 * and the texts AppRunner.texts gathers from the last screen's window.
 */
package veldaren.particly.particlely;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import veldaren.particly.particlely.activity.VeldarenStartActivity;

/**
 * The README's start command: launches the app as its host does and prints the screen it reaches.
 * Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRunner.server();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Launched " + screen.getClass().getSimpleName());
        // Each pass hands the current screen to AppRunner.next and keeps the screen it returns;
        // the loop sets no limit of its own.
        while (!(screen instanceof VeldarenStartActivity)) {
            screen = AppRunner.next(screen);
            System.out.println("Opened " + screen.getClass().getSimpleName());
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        for (String text : AppRunner.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
