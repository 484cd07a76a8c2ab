/*
 * Runs the app's cold start under Robolectric and checks the screens it shows and the analytics it
 * sends. A loopback HTTP server, shared by the whole class, records every post into events, and a
 * system property gives the server's port to the code under test. The test drives MainActivity
 * from create to visible. It expects the payment-loading screen first, then, after settling, the
 * paywall and a launch event for the current session.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import analytics.AnalyticsSession;
import app.editor.EditModeState;
import app.fragments.PaymentFragment;
import app.fragments.PaymentLoadingFragment;
import com.garlavia.App;
import com.garlavia.JobTestSupport;
import com.garlavia.activities.MainActivity;
import com.selnodex.Selnodex;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Start: App.onCreate, MainActivity's first screen, then the payment check leading to the paywall. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    private static HttpServer stats;
    /** Each posted event as "Session-Id header|form body". */
    private static final List<String> events = new CopyOnWriteArrayList<>();

    /** Up before App.onCreate runs, so the launch event reaches it. */
    @BeforeClass
    public static void startStats() throws Exception {
        // Port 0 asks the system for any free port; the port actually bound is the one published
        // below.
        stats = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        stats.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            // A post without a Session-Id header is stored as "null|..." and so never matches the
            // session check.
            events.add(exchange.getRequestHeaders().getFirst("Session-Id") + "|" + body.toString(StandardCharsets.UTF_8));
            // A length of -1 sends status 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        stats.start();
        System.setProperty("garlavia.stats.url", "http://127.0.0.1:" + stats.getAddress().getPort());
    }

    @AfterClass
    public static void stopStats() {
        stats.stop(0);
    }

    @Test
    public void startShowsPaymentLoadingThenThePaywall() {
        // App.onCreate ran for this test: the application instance, a new session id, the launch event posted.
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        // Events are matched on this hyphen-free form; for example, a 36-character id with four
        // hyphens leaves 32.
        String session = AnalyticsSession.sessionId.replace("-", "");
        assertEquals(32, session.length());

        // As in a new process: paywalls not loaded yet, purchases answer unpaid.
        EditModeState.isReady = false;
        Selnodex.setAccessForTest(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // Runs the tasks queued on the main looper during create, so the first screen is in place
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(JobTestSupport.shownScreen(controller.get()) instanceof PaymentLoadingFragment);

        controller.start().resume().visible();
        JobTestSupport.settle();
        assertTrue(EditModeState.isReady);
        assertTrue(JobTestSupport.shownScreen(controller.get()) instanceof PaymentFragment);
        // The server records posts on its own thread, so up to ten more settles give the post time
        // to arrive, and the loop stops as soon as it is found; events is copy-on-write because
        // that thread adds while this one reads.
        for (int i = 0; i < 10 && !launchEventPosted(session); i++) {
            JobTestSupport.settle();
        }
        assertTrue(events.toString(), launchEventPosted(session));
    }

    private static boolean launchEventPosted(String session) {
        return events.stream().anyMatch(e ->
                e.startsWith(session + "|") && e.contains("Screen=At+Launch") && e.contains("Action=Open"));
    }
}
