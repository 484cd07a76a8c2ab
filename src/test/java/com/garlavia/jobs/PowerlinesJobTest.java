/*
 * Draws dark wires across a generated landscape, opens it in the editor and swipes the power-lines
 * tool's button, then checks the status text and ImageEditor.resultBitmap. swipe opens the tool
 * through EraseJobTest.openTool and sends a rightward down/up pair to the SwipeableButton. status
 * reads the status line from the data binding on the button's parent. A photo without wires must
 * report that none were found.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.binding.RemovePowerlinesFragmentBinding;
import app.editor.EditorTool;
import app.editor.ImageEditor;
import com.garlavia.JobTestSupport;
import com.garlavia.activities.MainActivity;
import com.garlavia.widgets.SwipeableButton;
import com.skylum.garlavia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** A swipe on the power-lines button removes thin dark lines from a light sky, or says there are none. */
@RunWith(RobolectricTestRunner.class)
public class PowerlinesJobTest {
    /**
     * A near-black grey, dark against the light sky.
     */
    private static final int WIRE = Color.rgb(30, 30, 30);

    @Test
    public void swipeRemovesWiresAndSlidesBack() throws Exception {
        // A 200x120 landscape; the wires go into its upper rows, where the sky is.
        Bitmap photo = JobTestSupport.landscape(200, 120);
        for (int x = 0; x < 200; x++) {
            // A straight wire along row 20.
            photo.setPixel(x, 20, WIRE);
            // A slanted wire that goes down one row every 20 columns, from row 40 at x = 0 to row
            // 49 at x = 199; at x = 100 it lies on row 45, which the assert samples.
            photo.setPixel(x, 40 + x / 20, WIRE);
        }
        MainActivity activity = swipeOn(photo);
        assertEquals(activity.getString(R.string.powerlines_removed), status(activity));
        Bitmap result = ImageEditor.resultBitmap;
        // Pixels on both wires must no longer be the wire colour.
        assertNotEquals(WIRE, result.getPixel(100, 20));
        assertNotEquals(WIRE, result.getPixel(100, 45));
        // Row 100 had no wire, so it must come out unchanged.
        assertEquals(photo.getPixel(100, 100), result.getPixel(100, 100));
        // After 4 seconds the status changes from the removed message to the swipe-back hint.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.swipe_back_to_cancel), status(activity));
    }

    @Test
    public void plainSkyHasNoWires() throws Exception {
        MainActivity activity = swipeOn(JobTestSupport.landscape(200, 120));
        assertEquals(activity.getString(R.string.powerlines_not_found), status(activity));
    }

    /** Opens the photo, opens the power-lines tool as its button does and swipes its button to the right. */
    private static MainActivity swipeOn(Bitmap photo) {
        // A paid start skips the paywall, so the editor can open directly.
        MainActivity activity = JobTestSupport.start(true);
        JobTestSupport.openInEditor(photo);
        swipe(activity);
        return activity;
    }

    static void swipe(MainActivity activity) {
        EraseJobTest.openTool(activity, EditorTool.REMOVE_POWERLINES);
        // The first SwipeableButton under the window is the tool's button.
        SwipeableButton button = EraseJobTest.find(activity.getWindow().getDecorView(), SwipeableButton.class);
        long down = SystemClock.uptimeMillis();
        // Down at x = 20 and up at x = 220, 200 ms later: a 200-pixel move to the right, with no
        // move events in between.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 220, 10, 0));
        // Settling lets the removal run and post its status before the caller reads it.
        JobTestSupport.settle();
    }

    private static String status(MainActivity activity) {
        SwipeableButton button = EraseJobTest.find(activity.getWindow().getDecorView(), SwipeableButton.class);
        // The button's parent is the root of the tool's layout.
        View root = (View) button.getParent();
        // The binding is read from the root view's dataBinding tag, not looked up through a
        // fragment.
        return ((RemovePowerlinesFragmentBinding) root.getTag(R.id.dataBinding)).status.getText().toString();
    }
}
