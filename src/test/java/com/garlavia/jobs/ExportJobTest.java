/*
 * Checks the export path. Before each test a local HTTP stats server starts and records request
 * bodies, and a fake MediaStore provider backed by temporary files is registered. The main test
 * opens an edited photo and registers a share target for JPEG sends. Opening Export must then save
 * the full-size image in one gallery row and start a chooser that shares that row's uri. The
 * chooser's answer is simulated by delivering a broadcast straight to MediaManager's receiver. The
 * Export screen must still be shown afterwards, and a "Send to" stats event must carry the chosen
 * app's label. Because the server is set up before every test, the stats property always points at
 * a live port.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import app.editor.EditorTool;
import app.editor.ImageEditor;
import app.fragments.ExportFragment;
import com.garlavia.JobTestSupport;
import com.garlavia.activities.MainActivity;
import com.garlavia.managers.MediaManager;
import com.skylum.garlavia.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Export saves the edited photo at full size to the gallery, then the share chooser's answer returns to Export. */
@RunWith(RobolectricTestRunner.class)
public class ExportJobTest {
    private HttpServer stats;
    /**
     * Filled from the server's handler thread and read by the test thread, so both sides
     * synchronize on the list itself.
     */
    private final List<String> events = new ArrayList<>();
    private MediaStoreProvider gallery;

    @Before
    public void localStatsAndGallery() throws Exception {
        stats = localStats(events);
        // Registered under MediaStore.AUTHORITY so the program's gallery inserts and updates land
        // in this provider's rows.
        gallery = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // A photo picked by an earlier test left its EXIF tags here; writing EXIF needs Os.dup on a file
        // descriptor, which this host does not have, so these exports start from a photo without EXIF.
        app.editor.ImageEditor.exifAttributes = null;
    }

    @After
    public void stopStats() {
        // stop(0) closes without waiting, freeing the port for the next test's server.
        stats.stop(0);
    }

    /** A stats server on 127.0.0.1 that keeps the decoded bodies it gets; the program's endpoint points at it. */
    static HttpServer localStats(List<String> events) throws Exception {
        // Port 0 lets the system pick a free port; the chosen one is read back when setting the
        // property.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            synchronized (events) {
                // Bodies are URL-decoded, so labels such as "Label=org.chat" can be matched as
                // plain text.
                events.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            }
            // -1 means the reply has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("garlavia.stats.url", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    @Test
    public void exportSavesEditedPhotoAndShareAnswerReturnsToExport() throws Exception {
        MainActivity activity = JobTestSupport.start(true);
        Bitmap photo = JobTestSupport.landscape(240, 160);
        for (int x = 0; x < 240; x++) {
            // A dark row across y 30 gives the swipe edit something to act on. Pixel (120, 30) is
            // sampled on it later.
            photo.setPixel(x, 30, Color.rgb(30, 30, 30));
        }
        JobTestSupport.openInEditor(photo);
        PowerlinesJobTest.swipe(activity);
        // The edited result is captured before Export opens, so the saved JPEG is compared with
        // what the editor showed.
        Bitmap edited = ImageEditor.resultBitmap;
        ComponentName chat = new ComponentName("org.chat", "org.chat.Send");
        // The activity is added and given an ACTION_SEND filter for image/jpeg, so the share has
        // at least one target.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("image/jpeg");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(chat, send);

        EraseJobTest.openTool(activity, EditorTool.EXPORT);

        // The first inserted row must be in DCIM with IS_PENDING at 0. The provider merges updates
        // into the row, so a later update that clears the pending flag is reflected here.
        assertEquals("DCIM", gallery.rows.get(0).getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(0, (int) gallery.rows.get(0).getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        // The first insert gets id 1, so file(1) holds the written bytes.
        byte[] jpeg = Files.readAllBytes(gallery.file(1).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Width and height must equal the original photo's, not a preview's.
        assertEquals(photo.getWidth(), saved.getWidth());
        assertEquals(photo.getHeight(), saved.getHeight());
        // Samples the dark row, an upper-left point and a lower-right point. Each channel may
        // differ by up to 7 to allow for JPEG loss.
        for (int[] p : new int[][] {{120, 30}, {10, 10}, {200, 140}}) {
            assertClose(edited.getPixel(p[0], p[1]), saved.getPixel(p[0], p[1]));
        }
        // Started activities are consumed in order until the chooser turns up.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream must be the gallery row's content uri with id 1.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), shared.getParcelableExtra(Intent.EXTRA_STREAM));
        // Android hands the answer to the receiver that the chooser's PendingIntent names (Robolectric registers no
        // manifest receiver without an intent filter, so the test delivers it there).
        PendingIntent sender = PendingIntent.getBroadcast(activity, 0, new Intent(activity, MediaManager.MyBroadcastReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        Intent answer = new Intent(shadowOf(sender).getSavedIntent());
        // fillIn adds the chosen component to a copy of the saved intent, as the system does for a
        // chooser answer.
        answer.fillIn(new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, chat), 0);
        deliver(activity, answer);
        assertTrue(toolShown(activity) instanceof ExportFragment);
        assertTracked("Label=org.chat");
    }

    @Test
    public void shareAnswerWithoutChosenAppIsTrackedAsUnknown() throws Exception {
        // No export is run here; the broadcast alone must be enough to reach Export and be
        // tracked.
        MainActivity activity = JobTestSupport.start(true);
        JobTestSupport.openInEditor(JobTestSupport.landscape(60, 40));
        // The intent has no EXTRA_CHOSEN_COMPONENT, which must be reported with the label
        // "unknown".
        deliver(activity, new Intent(activity, MediaManager.MyBroadcastReceiver.class));
        assertTrue(toolShown(activity) instanceof ExportFragment);
        assertTracked("Label=unknown");
    }

    /** Delivers a broadcast to the manifest receiver its intent names. */
    private static void deliver(MainActivity activity, Intent intent) throws Exception {
        ((BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).getDeclaredConstructor().newInstance())
                .onReceive(activity, intent);
        JobTestSupport.settle();
    }

    private static Fragment toolShown(MainActivity activity) {
        // The tool fragment is the one placed in tool_content of the screen currently shown.
        return JobTestSupport.shownScreen(activity).getChildFragmentManager().findFragmentById(R.id.tool_content);
    }

    private void assertTracked(String label) {
        synchronized (events) {
            // Both texts must appear in one event. On failure the message lists every event
            // received.
            assertTrue(events.toString(), events.stream().anyMatch(e -> e.contains("Action=Send to") && e.contains(label)));
        }
    }

    private static void assertClose(int expected, int actual) {
        // Alpha is ignored; each of red, green and blue must differ by less than 8.
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 8 && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    /** The gallery of the test device: rows as inserted and updated, one file each. */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * Row id n is stored at index n - 1, since ids come from the row count right after each
         * insert.
         */
        final List<ContentValues> rows = new ArrayList<>();
        /**
         * nanoTime makes the directory unique per provider instance; it is created lazily by
         * file().
         */
        private final File dir = new File(System.getProperty("java.io.tmpdir"), "gallery-" + System.nanoTime());

        File file(long id) {
            dir.mkdirs();
            return new File(dir, id + ".jpg");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Values are copied, so changes the caller makes later do not alter the stored row.
            rows.add(new ContentValues(values));
            Uri row = ContentUris.withAppendedId(uri, rows.size());
            File file = file(rows.size());
            // Robolectric's file descriptors cannot be closed without opening java.io to it, so the row's stream is a plain one.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return row;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // putAll merges the new values into the existing row. It reports one row whatever the
            // selection.
            rows.get((int) ContentUris.parseId(uri) - 1).putAll(values);
            return 1;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The file is opened with the access the mode string asks for; no file is created
            // here.
            return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }
}
