/*
 * Drives the erase tool through the real UI. It starts MainActivity and opens a 200 x 120
 * landscape crossed by a red bar in rows 20-25 and columns 20-179. It opens the erase tool through
 * SkyToolViewModel and finds the FingerDrawer in the view tree. Synthetic touch strokes run along
 * image row 23, mapped to screen coordinates through the image view's translation and scale.
 * Results are read from ImageEditor.resultBitmap after the looper settles. openTool and find are
 * package-visible and reused by ExportJobTest.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.editor.EditorTool;
import app.editor.ImageEditor;
import app.editor.tools.SkyToolViewModel;
import app.editor.tools.EraseDrawingListener;
import com.garlavia.JobTestSupport;
import com.garlavia.activities.MainActivity;
import com.garlavia.widgets.FingerDrawer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A finger stroke on the erase screen changes the image under the stroke only; restore brings it back. */
@RunWith(RobolectricTestRunner.class)
public class EraseJobTest {
    /**
     * Compared with exact equality, so any change to a bar pixel counts as erased.
     */
    private static final int RED = Color.rgb(220, 30, 30);

    @Test
    public void strokeErasesUnderTheFingerOnly() throws Exception {
        FingerDrawer drawer = openEraseOnRedBar();
        // The stroke covers columns 40-120 of row 23, inside the bar's columns 20-179.
        stroke(drawer, 40, 120);
        Bitmap result = ImageEditor.resultBitmap;
        assertEquals(200, result.getWidth());
        // Column 80 is mid-stroke and must lose the red; column 170 is on the bar but past the
        // stroke's end, so it must stay red.
        assertNotEquals(RED, result.getPixel(80, 23));
        assertEquals(RED, result.getPixel(170, 23));
        // Row 100 is far below the stroke and must keep that exact colour.
        assertEquals(Color.rgb(40, 90, 40), result.getPixel(80, 100));
    }

    @Test
    public void restoreStrokeBringsBackTheOriginalUnderIt() throws Exception {
        FingerDrawer drawer = openEraseOnRedBar();
        stroke(drawer, 40, 120);
        // The mode wheel's adapter gets the tap on "Restore" (row 1).
        ((EraseDrawingListener) drawer.getListener()).owner.eraseModes.onPositionSelected(1);
        // The restore stroke covers only columns 40-60. Column 50 returns to red while column 110,
        // erased earlier, stays erased.
        stroke(drawer, 40, 60);
        Bitmap result = ImageEditor.resultBitmap;
        assertEquals(RED, result.getPixel(50, 23));
        assertNotEquals(RED, result.getPixel(110, 23));
    }

    /** The photo (200 x 120, a red bar at rows 20-25) opened in the editor with the erase tool as its button opens it. */
    private static FingerDrawer openEraseOnRedBar() {
        MainActivity activity = JobTestSupport.start(true);
        Bitmap photo = JobTestSupport.landscape(200, 120);
        // y below 26 and x below 180 give rows 20-25 and columns 20-179.
        for (int y = 20; y < 26; y++) {
            for (int x = 20; x < 180; x++) {
                photo.setPixel(x, y, RED);
            }
        }
        JobTestSupport.openInEditor(photo);
        openTool(activity, EditorTool.ERASE);
        // The first FingerDrawer in depth-first order of the window's view tree is returned, or
        // null if the tool put none there.
        return find(activity.getWindow().getDecorView(), FingerDrawer.class);
    }

    static void openTool(MainActivity activity, EditorTool tool) {
        SkyToolViewModel editor = new ViewModelProvider(activity).get(SkyToolViewModel.class);
        // The sheet is set to expanded before the tool is selected. The looper then runs, so the
        // tool's views are attached before callers search for them.
        editor.sheetState.set(BottomSheetBehavior.STATE_EXPANDED);
        editor.selectToolFromSheet(tool);
        JobTestSupport.settle();
    }

    /** A finger stroke along row 23 of the image, from image column x0 to x1, then the looper runs. */
    private static void stroke(View drawer, int x0, int x1) throws InterruptedException {
        PointF translation = ImageEditor.imageView.getCurrentTranslation();
        // Screen position = translation + image coordinate × originalScale. For example, with
        // scale 2 and translation (0, 50), column 40 maps to x 80 and row 23 to y 96.
        float scale = ImageEditor.imageView.getOriginalScale(), y = translation.y + 23 * scale;
        long down = SystemClock.uptimeMillis();
        drawer.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, translation.x + x0 * scale, y, 0));
        Thread.sleep(150);
        // Ten moves at evenly spaced columns, with event times 20 ms apart. For x0 40 and x1 120,
        // move 5 lands on column 80.
        for (int i = 1; i <= 10; i++) {
            drawer.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, translation.x + (x0 + (x1 - x0) * i / 10f) * scale, y, 0));
        }
        // The up event ends exactly at x1 with event time 300 ms after down.
        drawer.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, translation.x + x1 * scale, y, 0));
        JobTestSupport.settle();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first: the root itself is checked before its children, and null comes back when
        // nothing matches.
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
