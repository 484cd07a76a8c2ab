/*
 * A class-wide HTTP server on a free local port records every request the program sends, and the
 * stats property points the program at it. Each test drives the app through Robolectric, then
 * polls the recorded requests for events by their Action parameter. A fake media provider with one
 * row and a registered JPEG stream let the picker show and open a real photo.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsSession;
import com.appsflyer.AppsFlyerLib;
import com.garlavia.App;
import com.garlavia.JobTestSupport;
import com.garlavia.activities.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.skylum.garlavia.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The program's analytics events reach the stats server (a local one here) and the analytics stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobTest {
    /** One request the stats server received: path, Session-Id header and the form parameters. */
    private static final class Posted {
        final String path;
        final String sessionId;
        final Uri params;

        Posted(String path, String sessionId, String body) {
            this.path = path;
            this.sessionId = sessionId;
            // Prefixing "?" turns the form body into a query string, so getQueryParameter splits
            // on & and decodes each value. For example, "Action=Open" gives Action "Open", and a
            // key that is absent gives null.
            this.params = Uri.parse("?" + body);
        }
    }

    /** The device's photo library: one photo (id 7, in Camera). */
    public static final class PhotoLibrary extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the uri, the projection and the selection: every query answers with this one
            // row, photo 7 in bucket "Camera".
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "datetaken", "bucket_id", "bucket_display_name"});
            cursor.addRow(new Object[] {7L, 1700000000000L, "1", "Camera"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static HttpServer server;
    /**
     * Copy-on-write because the server's handler thread appends while the test thread iterates;
     * each iteration sees a snapshot and never throws ConcurrentModificationException.
     */
    private static final List<Posted> received = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startStatsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                // The body is read in full before the reply, so each request is recorded before
                // the program gets its 200.
                received.add(new Posted(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("Session-Id"),
                        new String(body.readAllBytes(), StandardCharsets.UTF_8)));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // Only the base address is given; the tests below match the paths the program appends to
        // it, /app/events and /app/hardware.
        System.setProperty("garlavia.stats.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopStatsServer() {
        server.stop(0);
        System.clearProperty("garlavia.stats.url");
    }

    @After
    public void forgetRequests() {
        // Resets the shared list before the next test, so counts cover one test's requests while
        // the same server keeps running.
        received.clear();
    }

    /** Waits (letting the program run) until count events with this action have arrived; returns them. */
    private static List<Posted> awaitEvents(String action, int count) {
        List<Posted> events = new ArrayList<>();
        // Allows up to 20 settle rounds, about 30 s of virtual time. The list is rebuilt from
        // scratch each round, so requests already matched are not counted twice, and polling stops
        // once count is reached.
        for (int i = 0; i < 20 && events.size() < count; i++) {
            JobTestSupport.settle();
            events.clear();
            for (Posted posted : received) {
                if (posted.path.equals("/app/events") && action.equals(posted.params.getQueryParameter("Action"))) {
                    events.add(posted);
                }
            }
        }
        // Requires an exact match: too few events after 20 rounds, or more than count, fails with
        // the action as the message.
        assertEquals(action, count, events.size());
        return events;
    }

    private static int hardwareEvents() {
        int count = 0;
        for (Posted posted : received) {
            // Counts by path only; the body is not inspected.
            if (posted.path.equals("/app/hardware")) {
                count++;
            }
        }
        return count;
    }

    /** Starts the program paid, with one photo in the library, picks it in the grid (it opens in the editor). */
    private static MainActivity pickPhoto() {
        Robolectric.setupContentProvider(PhotoLibrary.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        JobTestSupport.landscape(64, 48).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The supplier returns a new stream on each open, so repeated decodes of photo 7 all get
        // the full 64 × 48 JPEG.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                Uri.parse("content://media/external/images/media/7"), () -> new ByteArrayInputStream(jpeg.toByteArray()));
        MainActivity activity = JobTestSupport.start(true);
        RecyclerView photos = activity.findViewById(R.id.photo_list);
        // The grid's first child is the single library photo; clicking it opens the editor.
        photos.getChildAt(0).performClick();
        JobTestSupport.settle();
        return activity;
    }

    @Test
    public void openingPhotoSendsEventsWithSessionAndPhotoIds() {
        pickPhoto();

        Posted launch = awaitEvents("Open", 1).get(0);
        assertEquals("At Launch", launch.params.getQueryParameter("Screen"));
        Posted photo = awaitEvents("Open Photo Edit", 1).get(0);
        // The Session-Id header carries the session id with its dashes removed, e.g. "ab-12" is
        // sent as "ab12".
        assertEquals(AnalyticsSession.sessionId.replace("-", ""), photo.sessionId);
        // Checked first because, with no photo id, two nulls would pass the assertEquals below.
        assertNotNull(AnalyticsSession.photoId);
        assertEquals(AnalyticsSession.photoId, photo.params.getQueryParameter("Photo_id"));

        // Each Firebase record is a pair of name and Bundle; the action is looked up inside the
        // bundle of the named event.
        assertTrue(FirebaseAnalytics.events.stream().anyMatch(e -> e.first.equals("garlavia_event")
                && "Open Photo Edit".equals(e.second.getString("Action"))));
        assertTrue(AppsFlyerLib.getInstance().loggedEvents.contains("Open Photo Edit"));
    }

    @Test
    public void leavingTheEditorDropsThePhotoId() {
        MainActivity activity = pickPhoto();
        // Waits for the picker's own Select Album first, so the second one below is known to come
        // from returning to the picker.
        awaitEvents("Select Album", 1);
        ArrayList<View> done = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(done, activity.getString(R.string.save_edits),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // With no edits made, the save-edits button leaves the editor without a dialog and goes
        // back to the picker.
        done.get(0).performClick();

        // The second Select Album is sent after leaving the editor; its missing Photo_id shows the
        // id was dropped.
        Posted library = awaitEvents("Select Album", 2).get(1);
        assertNull(library.params.getQueryParameter("Photo_id"));
    }

    @Test
    public void hardwareEventIsSentOnceAcrossTwoStarts() {
        JobTestSupport.start(true);
        awaitEvents("Open", 1);
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // The application's onCreate has just been run again by hand, so this second start follows
        // a fresh application startup in the same process.
        JobTestSupport.start(true);
        awaitEvents("Open", 2);
        // Two Open events but only one hardware post: the second start must not send it again.
        assertEquals(1, hardwareEvents());
    }
}
