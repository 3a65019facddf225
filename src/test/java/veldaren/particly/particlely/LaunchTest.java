/*
 * Robolectric checks of the first screens: both splash activities hand over to
 * VeldarenStartActivity, and its two buttons open the template list and My Videos.
 */
package veldaren.particly.particlely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import veldaren.particly.particlely.activity.CategoryListVeldaren;
import veldaren.particly.particlely.activity.MyVideosVeldaren;
import veldaren.particly.particlely.activity.SplashVeldaren;
import veldaren.particly.particlely.activity.VeldarenStartActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensStartScreenAfterThreeSeconds() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2.5 s of looper time pass with no screen started, so the hand-over waits longer than
        // that; next then lets time run on until it happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(VeldarenStartActivity.class, AppRunner.next(splash).getClass());
    }

    @Test
    public void secondSplashOpensStartScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashVeldaren.class).setup().get();
        assertEquals(VeldarenStartActivity.class, AppRunner.next(splash).getClass());
    }

    @Test
    public void startScreenOpensTemplatesAndMyVideos() throws Exception {
        // The template list loads from the API, so the local server must be up before the list
        // opens.
        AppRunner.server();
        Activity start = Robolectric.buildActivity(VeldarenStartActivity.class).setup().get();
        start.findViewById(R.id.btn_start_templates).performClick();
        assertEquals(CategoryListVeldaren.class, AppRunner.next(start).getClass());
        // next already took the first started intent, so this call sees only the My Videos one.
        start.findViewById(R.id.btn_start_my_videos).performClick();
        assertEquals(MyVideosVeldaren.class, AppRunner.next(start).getClass());
    }
}
