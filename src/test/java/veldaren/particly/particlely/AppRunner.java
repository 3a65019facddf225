/*
 * Test support shared by the Robolectric tests. It keeps one local template API server alive for
 * the whole JVM run, can put a replacement server on the same port that answers every request with
 * an error, and pumps the paused main looper while real background work finishes. next and open
 * turn an intent that a screen started into a running activity, and texts reads what a screen
 * shows.
 */
package veldaren.particly.particlely;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;

import templateapi.TemplateApiServer;

/** Runs the app as its host would: the API stand-in up, time going on, each started screen opened. */
public final class AppRunner {
    /**
     * Static, so every test in the JVM shares one server and its request log.
     */
    static TemplateApiServer server;
    static HttpServer down;

    private AppRunner() {
    }

    /** Starts the template API stand-in once for the whole run, where the app's base URL points. */
    public static TemplateApiServer server() throws Exception {
        if (server == null) {
            // Frees the port if the error server from serverAnswersUnavailable still holds it.
            stopServer();
            server = TemplateApiServer.start(TemplateApiServer.DEFAULT_PORT, new File("target/templateapi"));
        }
        return server;
    }

    /** Leaves nothing listening at the API's address; server() starts the stand-in again. */
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
        if (down != null) {
            down.stop(0);
            down = null;
        }
    }

    /** The API down for maintenance: every request answers status false, with this HTTP code, until server() is called. */
    public static void serverAnswersUnavailable(int code) throws IOException {
        stopServer();
        // Binds the same port the template server uses, so the app's requests land here; a backlog
        // of 0 takes the system default.
        down = HttpServer.create(new InetSocketAddress("127.0.0.1", TemplateApiServer.DEFAULT_PORT), 0);
        down.createContext("/", exchange -> {
            byte[] body = "{\"status\":false,\"message\":\"Down for maintenance\"}".getBytes("UTF-8");
            // The length is sent before the body, so the body is written in one piece and then the
            // exchange closes.
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        down.start();
    }

    /** FileProvider keeps the storage roots it read in a static cache, while each test has storage folders of its own. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is FileProvider's private static cache; clearing it makes the next getUriForFile
        // read the current storage roots.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Lets the main thread run, and time pass, until the condition holds (fails after 60 s). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The 60 s limit is measured in wall-clock time, not the looper's simulated time.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            // idleFor advances Robolectric's main-thread clock and runs whatever falls due, while
            // the short real sleep lets server and worker threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Waits for the screen that {@code from} starts and opens it with its intent. */
    public static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // only once; the array lets the lambda hand the intent out.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        assertNotNull(intent.getComponent());
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives create, start, post-create and resume, and makes the activity visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts a screen shows, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible excludes its whole subtree, even children that are visible
        // themselves.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }
}
