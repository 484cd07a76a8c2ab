/*
 * Fills a fake MediaStore with real JPEG files and drives the photo picker: the media permission
 * answer, the photo grid, the album list and opening a photo in the editor. MediaProvider replaces
 * MediaStore's authority before each test, and addPhoto inserts rows into it and registers each
 * file's bytes with the shadow resolver. startAndAnswer starts paid and answers request 1001.
 * chooseAlbum opens the album list and draws frames until its animation shows the entries, then
 * taps one. The asserts read the picker's adapters and the ImageEditor statics the opened photo
 * fills.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ImageEditor;
import app.fragments.MainFragment;
import app.model.ImageItem;
import app.ui.adapters.UploadPhotoAdapter;
import com.garlavia.JobTestSupport;
import com.garlavia.activities.MainActivity;
import com.skylum.garlavia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** Picking a photo and the media request 1001: the picker lists MediaStore's photos by album and opens one. */
@RunWith(RobolectricTestRunner.class)
public class PickPhotoJobTest {
    /**
     * The one permission that request 1001 must ask for.
     */
    private static final String MEDIA = Manifest.permission.READ_MEDIA_IMAGES;

    /** The device's media store as the test fills it: a table of images, each row naming a real JPEG file. */
    public static class MediaProvider extends ContentProvider {
        /**
         * In-memory database (create with a null factory), so each test's photos vanish with the
         * provider.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Only the MediaStore columns the picker reads; bucket_id and bucket_display_name
            // group the photos into albums.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, datetaken INTEGER, bucket_id TEXT, bucket_display_name TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the images collection holds rows; other tables (thumbnails) are empty.
            if (!uri.getPath().startsWith("/external/images/media")) {
                // An empty cursor with the asked-for columns, so callers can still look up column
                // indexes without finding rows.
                return new MatrixCursor(projection);
            }
            // Projection, selection and sort order pass straight through to SQLite, so the
            // picker's own query shapes the result.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the collection URI, giving each photo its own content
            // URI.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // Every entry is served as a JPEG, matching what addPhoto writes.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update are not supported and change nothing.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Registered before each test under MediaStore's authority, so the resolver's MediaStore
        // queries reach this provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Writes a JPEG (sky over ground) with an EXIF camera model and puts it into MediaStore under the album. */
    private static Uri addPhoto(String album, long taken, int width, int height, String model) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Rows above height / 2 get the sky colour and the rest the ground colour; for a height of
        // 48, rows 0 to 23 are sky and 24 to 47 ground.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, y < height / 2 ? 0x78AAEB : 0x285A28);
            }
        }
        // Written into the app's cache dir so the file is a real path the resolver's stream can
        // open.
        File file = File.createTempFile("photo", ".jpg", app.getCacheDir());
        ImageIO.write(image, "jpg", file);
        // The camera model is written into the file's EXIF after the JPEG exists, so the editor
        // can read it back when the photo opens.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_MODEL, model);
        exif.saveAttributes();
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("datetaken", taken);
        // The album name's hash serves as its bucket id, so photos with the same album name share
        // one bucket.
        values.put("bucket_id", String.valueOf(album.hashCode()));
        values.put("bucket_display_name", album);
        // The URI returned here is the one the picker's grid should list for this photo.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Robolectric's provider file descriptors do not open here; the resolver serves the file's bytes.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                // The supplier cannot throw a checked exception, so a missing file fails the test
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /** Starts behind the paywall with a paid answer, then answers the picker's request 1001 as Android would. */
    private static MainActivity startAndAnswer(boolean grant) {
        // The paid start skips the paywall, so the picker is the first screen and makes the media
        // request.
        MainActivity activity = JobTestSupport.start(true);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertEquals(MEDIA, request.requestedPermissions[0]);
        if (grant) {
            // Granted in the shadow application before the answer is delivered, so later
            // permission checks see it granted as on a device.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        }
        // Robolectric never answers permission requests by itself, so the result is delivered by
        // hand, with one grant or denial for the one permission.
        activity.onRequestPermissionsResult(1001, new String[]{MEDIA},
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        JobTestSupport.settle();
        return activity;
    }

    /** Draws the window for a while, as the display does each frame (the album list's MotionLayout moves on draw). */
    private static void drawFrames(MainActivity activity) {
        // The decor view must already be laid out; a zero width or height would make createBitmap
        // throw.
        View decor = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Twenty frames with 20 ms of looper time each, about 400 ms of animation per call.
        for (int i = 0; i < 20; i++) {
            decor.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    /** Opens the album list from its header and taps the named album. */
    private static void chooseAlbum(MainActivity activity, String name) {
        View root = JobTestSupport.shownScreen(activity).requireView();
        // The header toggles the album list; it is only drawn open after the expand animation has
        // run.
        root.findViewById(R.id.folder_header).performClick();
        drawFrames(activity);
        RecyclerView folders = root.findViewById(R.id.folder_list);
        // The list shows once the expand animation has been drawn; on a busy machine that takes more frames.
        for (int tries = 0; tries < 20 && !clickEntry(folders, name); tries++) {
            // At most 20 further rounds of 20 frames, so a list that never shows ends the wait
            // instead of looping forever.
            drawFrames(activity);
        }
        // Runs the work the click posted, then draws again so the collapse animation moves on.
        JobTestSupport.settle();
        drawFrames(activity);
    }

    /**
     * Looks only at rows that are laid out, and each row is expected to be a TextView.
     */
    private static boolean clickEntry(RecyclerView folders, String name) {
        for (int i = 0; i < folders.getChildCount(); i++) {
            if (((TextView) folders.getChildAt(i)).getText().toString().equals(name)) {
                // Returns performClick's result, which is true only when a click listener ran.
                return folders.getChildAt(i).performClick();
            }
        }
        // False when no laid-out row has the name yet, which makes chooseAlbum draw more frames.
        return false;
    }

    private static RecyclerView photoGrid(MainActivity activity) {
        return JobTestSupport.shownScreen(activity).requireView().findViewById(R.id.photo_list);
    }

    private static Uri photoAt(MainActivity activity, int position) {
        // Reads the adapter's item list rather than the views, so the position is in data order.
        return ((ImageItem) ((UploadPhotoAdapter) photoGrid(activity).getAdapter()).items.get(position)).uri;
    }

    @Test
    public void picksPhotoAndOpensItInEditor() throws Exception {
        // Beach is taken later (2000 against 1000) and is expected first in the grid.
        Uri beach = addPhoto("Beach", 2000, 64, 48, "BeachCam");
        addPhoto("Hills", 1000, 32, 32, "HillCam");
        MainActivity activity = startAndAnswer(true);

        View root = JobTestSupport.shownScreen(activity).requireView();
        RecyclerView grid = photoGrid(activity);
        // Both photos are laid out in the grid, and its first cell's image view has a thumbnail
        // drawable.
        assertEquals(2, grid.getChildCount());
        assertEquals(beach, photoAt(activity, 0));
        assertNotNull(((ImageView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0)).getDrawable());
        root.findViewById(R.id.folder_header).performClick();
        drawFrames(activity);
        RecyclerView folders = root.findViewById(R.id.folder_list);
        // One entry for all albums, followed by one per album, in the order Beach, Hills.
        assertEquals(3, folders.getChildCount());
        assertEquals(activity.getString(R.string.all_albums), ((TextView) folders.getChildAt(0)).getText().toString());
        assertEquals("Beach", ((TextView) folders.getChildAt(1)).getText().toString());
        assertEquals("Hills", ((TextView) folders.getChildAt(2)).getText().toString());

        // Tapping the first cell opens the Beach photo.
        grid.getChildAt(0).performClick();
        JobTestSupport.settle();
        // A second settle also runs the work queued during the first pass before the editor screen
        // is checked.
        JobTestSupport.settle();

        assertTrue(JobTestSupport.shownScreen(activity) instanceof MainFragment);
        // The EXIF model written by addPhoto shows that the file itself was opened, not only a
        // thumbnail.
        assertEquals("BeachCam", ImageEditor.exifAttributes.get(ExifInterface.TAG_MODEL));
        Bitmap photo = ImageEditor.fullBitmap;
        assertEquals(64, photo.getWidth());
        assertEquals(48, photo.getHeight());
        // Rows 4 and 44 lie well inside the sky and the ground of a 48-row photo, away from the
        // border that JPEG blurs.
        int sky = photo.getPixel(32, 4);
        int ground = photo.getPixel(32, 44);
        // The low byte is the blue channel; the thresholds leave a margin for compression loss.
        assertTrue((sky & 0xFF) > 200 && (ground & 0xFF) < 80);
    }

    @Test
    public void deniedPermissionShowsToastAndNoPhotos() throws Exception {
        // A photo exists, so an empty grid can only come from the denied permission.
        addPhoto("Beach", 2000, 16, 16, "BeachCam");
        MainActivity activity = startAndAnswer(false);

        // The denial shows the accept_all_permissions toast, lists nothing and shows the
        // empty-library view.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.accept_all_permissions)));
        assertEquals(0, photoGrid(activity).getAdapter().getItemCount());
        View root = JobTestSupport.shownScreen(activity).requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_library).getVisibility());
    }

    @Test
    public void albumSelectionFiltersPhotos() throws Exception {
        addPhoto("Beach", 2000, 16, 16, "BeachCam");
        Uri hills = addPhoto("Hills", 1000, 16, 16, "HillCam");
        MainActivity activity = startAndAnswer(true);

        // Choosing Hills must both filter the grid and rename the header.
        chooseAlbum(activity, "Hills");

        assertEquals(1, photoGrid(activity).getAdapter().getItemCount());
        // The single item left is the Hills URI returned by addPhoto.
        assertEquals(hills, photoAt(activity, 0));
        TextView name = JobTestSupport.shownScreen(activity).requireView().findViewById(R.id.folder_name);
        assertEquals("Hills", name.getText().toString());
    }

    @Test
    public void allAlbumsEntryListsEveryPhoto() throws Exception {
        addPhoto("Beach", 2000, 16, 16, "BeachCam");
        addPhoto("Hills", 1000, 16, 16, "HillCam");
        MainActivity activity = startAndAnswer(true);
        // Hills is chosen first so that the all-albums entry has a filter to undo.
        chooseAlbum(activity, "Hills");

        chooseAlbum(activity, activity.getString(R.string.all_albums));

        // Both photos are back, and the header shows the all-albums label.
        assertEquals(2, photoGrid(activity).getAdapter().getItemCount());
        TextView name = JobTestSupport.shownScreen(activity).requireView().findViewById(R.id.folder_name);
        assertEquals(activity.getString(R.string.all_albums), name.getText().toString());
    }
}
