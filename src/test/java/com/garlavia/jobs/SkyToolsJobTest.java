/*
 * Opens a generated 200x150 landscape with a lake in the editor and drives the sky tools through
 * their lists, sliders and switch, reading the rendered preview pixels. Each test starts paid,
 * fills rows 105 to 134 with water and opens the photo; most then pick a sky and open a tool from
 * the tool sheet. tap, drag and openTool each settle the looper after their input, so pixel reads
 * see the new render. Most slider checks take their baseline after a first drag and compare after
 * a second one.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EditToolsBinding;
import app.binding.ToolsLayoutBinding;
import app.editor.ImageEditor;
import app.editor.tools.SkyState;
import app.editor.tools.SkyToolViewModel;
import app.fragments.BaseFragment;
import app.fragments.SkyAdjustmentsFragment;
import app.fragments.SkyMaskFragment;
import app.fragments.SkyOrientationFragment;
import app.fragments.SkySelectFragment;
import com.garlavia.JobTestSupport;
import com.garlavia.activities.MainActivity;
import com.garlavia.utils.MiplInterface;
import com.garlavia.widgets.ScrollableSlider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.skylum.garlavia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sky tools: the photo is 200x150, light-blue sky over rows 0..74, dark ground below with a lake over rows 105..134. */
@RunWith(RobolectricTestRunner.class)
public class SkyToolsJobTest {
    /**
     * Row 10 lies in the sky part, rows 0 to 74.
     */
    private static final int SKY_Y = 10;
    /**
     * Row 140 lies in the ground below the lake.
     */
    private static final int GROUND_Y = 140;
    private MainActivity activity;

    @Before
    public void openPhoto() {
        // A paid start lets the editor open without a paywall.
        activity = JobTestSupport.start(true);
        Bitmap photo = JobTestSupport.landscape(200, 150);
        for (int y = 105; y < 135; y++) {
            for (int x = 0; x < 200; x++) {
                // Fills every column of rows 105 to 134, giving a lake band between ground rows.
                photo.setPixel(x, y, Color.rgb(90, 130, 200));
            }
        }
        // Opening the photo must come after the lake is painted, so the editor takes the painted
        // bitmap.
        JobTestSupport.openInEditor(photo);
    }

    @Test
    public void pickingACollectionAndASkyReplacesTheSkyOnly() {
        // The engine keeps its numbers for the JVM's life, and a sky slider moved by an earlier test sends Relight.
        MiplInterface.instance.addNumericParameter("MIPLSkyReplacementRelightStrength", 0f, 0f, 100f);
        // Baselines before any sky is chosen, for a sky pixel and a ground pixel.
        int skyBefore = pixel(10, SKY_Y);
        int groundBefore = pixel(10, GROUND_Y);
        Fragment select = tool();
        assertTrue(select instanceof SkySelectFragment);

        tap(list(select, 1), 2); // the collection wheel: "Dramatic"
        tap(list(select, 0), 1); // its first sky

        // The chosen sky changes the sky pixel but leaves the ground pixel as it was, and the
        // state becomes SKY_SELECTED.
        assertNotEquals(skyBefore, pixel(10, SKY_Y));
        assertEquals(groundBefore, pixel(10, GROUND_Y));
        assertEquals(SkyState.SKY_SELECTED, editor().skyState.get());
    }

    @Test
    public void theNoSkyEntryRestoresThePhoto() {
        int skyBefore = pixel(10, SKY_Y);
        RecyclerView skies = list(tool(), 0);
        // Position 1 is a real sky; position 0 is the no-sky entry tapped next.
        tap(skies, 1); // a sky of the list shown before any collection is chosen
        assertNotEquals(skyBefore, pixel(10, SKY_Y));
        tap(skies, 0);
        // The no-sky entry restores the exact original pixel.
        assertEquals(skyBefore, pixel(10, SKY_Y));
    }

    @Test
    public void adjustmentSlidersRelightTheGroundAndToneTheSky() {
        // A sky is chosen first, so the adjustment tools have a sky to act on.
        tap(list(tool(), 0), 1);
        openTool(tools().skyAdjustmentsItem);
        assertTrue(tool() instanceof SkyAdjustmentsFragment);
        drag(slider(), -30); // Relight up: the first move applies every sky value
        // The baseline is read after the first drag, so the comparison isolates the second drag's
        // Relight change from the values the first drag applied.
        int ground = pixel(10, GROUND_Y);
        drag(slider(), -30);
        // Relight changes the ground, not only the sky.
        assertNotEquals(ground, pixel(10, GROUND_Y));

        tap(list(tool(), 0), 4); // Brightness
        int sky = pixel(10, SKY_Y);
        // A rightward drag lowers Brightness, which changes the sky pixel.
        drag(slider(), 60);
        assertNotEquals(sky, pixel(10, SKY_Y));
    }

    @Test
    public void defocusBlursTheSkyAndReflectionMirrorsItIntoTheLakeBlurredByWater() {
        tap(list(tool(), 0), 1);
        openTool(tools().skyAdjustmentsItem);

        tap(list(tool(), 0), 1); // Defocus
        // Dragging right by 400 lowers Defocus first, so the sky measured here is the sharper one.
        drag(slider(), 400);
        // Rows 0 to 69 lie inside the sky.
        long sharpSky = rowVariation(0, 70);
        drag(slider(), -400);
        // Raising Defocus lowers neighbour differences, so the sky is blurred.
        assertTrue(rowVariation(0, 70) < sharpSky);

        tap(list(tool(), 0), 5); // Reflection
        // Reflection is lowered first, so the lake pixel and the reference pixels are read before
        // the reflection grows.
        drag(slider(), 400);
        int water = pixel(100, 120);
        int ground = pixel(100, 90);
        int lowerGround = pixel(100, 140);
        // Row 120 mirrored about row 74, the last sky row: 2 * 74 - 120 = 28.
        int mirroredSky = pixel(100, 2 * 74 - 120);
        drag(slider(), -400);
        // Raising Reflection brings the lake pixel closer to the sky pixel it mirrors.
        assertTrue(distance(pixel(100, 120), mirroredSky) < distance(water, mirroredSky));
        assertEquals(ground, pixel(100, 90));
        // Ground rows 90 and 140, outside the lake, stay unchanged.
        assertEquals(lowerGround, pixel(100, 140));

        tap(list(tool(), 0), 6); // Water
        drag(slider(), 400);
        // Rows 105 to 134, the lake band.
        long sharpReflection = rowVariation(105, 135);
        drag(slider(), -400);
        // Raising Water blurs the reflection inside the lake.
        assertTrue(rowVariation(105, 135) < sharpReflection);
    }

    /** Sum of the squared channel differences between horizontal neighbours over rows top..bottom-1. */
    private static long rowVariation(int top, int bottom) {
        long sum = 0;
        for (int y = top; y < bottom; y++) {
            // x + 1 < 200 gives 199 neighbour pairs per row, all inside the 200-pixel width.
            for (int x = 0; x + 1 < 200; x++) {
                sum += distance(pixel(x, y), pixel(x + 1, y));
            }
        }
        return sum;
    }

    private static int distance(int a, int b) {
        int sum = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            // Shifts 0, 8 and 16 take blue, green and red; alpha is ignored. For example, red 10
            // against red 0 with equal blue and green gives 100.
            int d = ((a >> shift) & 255) - ((b >> shift) & 255);
            sum += d * d;
        }
        return sum;
    }

    @Test
    public void theGlobalMaskSliderGrowsTheSkyOverTheHorizon() {
        tap(list(tool(), 0), 1);
        openTool(tools().skyMaskItem);
        assertTrue(tool() instanceof SkyMaskFragment);
        drag(slider(), -50); // Global up
        int horizon = firstGroundRow();
        drag(slider(), -50);
        assertTrue(firstGroundRow() > horizon);
    }

    /** The first row under the photo's horizon (row 75) that still shows the ground's colour. */
    private static int firstGroundRow() {
        // Row 75 is the first ground row of the untouched photo.
        int y = 75;
        // The reference is row 140's colour, so both the changed sky and the lake rows count as
        // not ground.
        while (pixel(10, y) != pixel(10, GROUND_Y)) {
            y++;
        }
        return y;
    }

    @Test
    public void orientationSliderMovesTheSkyAndTheSwitchFlipsIt() {
        tap(list(tool(), 0), 1);
        openTool(tools().skyOrientationItem);
        assertTrue(tool() instanceof SkyOrientationFragment);
        // Dragging right moves the sky down, according to the existing comment.
        drag(slider(), 40); // Vertical down
        int sky = pixel(10, SKY_Y);
        drag(slider(), 40);
        // Only the second drag's change is compared, as with the other sliders.
        assertNotEquals(sky, pixel(10, SKY_Y));

        tap(list(tool(), 0), 3); // Flip: the switch takes the slider's place
        // The switch is the first child of the tool's view once Flip is chosen.
        SwitchMaterial flip = (SwitchMaterial) ((ViewGroup) tool().getView()).getChildAt(0);
        assertEquals(View.VISIBLE, flip.getVisibility());
        int left = pixel(10, SKY_Y);
        flip.performClick();
        JobTestSupport.settle();
        // The switch sets ImageEditor.skyFlip, and the mirrored sky changes the pixel on the left
        // side.
        assertTrue(ImageEditor.skyFlip);
        assertNotEquals(left, pixel(10, SKY_Y));
    }

    private static int pixel(int x, int y) {
        // Reads the renderer's current preview bitmap, which is what the tools redraw.
        return ImageEditor.renderer.getValue().getPixel(x, y);
    }

    private Fragment tool() {
        // A tool screen is the child fragment shown in tool_content of the editor screen.
        return JobTestSupport.shownScreen(activity).getChildFragmentManager().findFragmentById(R.id.tool_content);
    }

    private SkyToolViewModel editor() {
        // The editor screen's view model is the SkyToolViewModel that holds the sky state.
        return (SkyToolViewModel) ((BaseFragment) JobTestSupport.shownScreen(activity)).viewModel;
    }

    private EditToolsBinding tools() {
        return ((ToolsLayoutBinding) ((BaseFragment) JobTestSupport.shownScreen(activity)).binding).includedLayout;
    }

    /** Expands the tool sheet by its label, then taps the tool. */
    private void openTool(View item) {
        // The sky-select label expands the tool sheet so the item's click reaches a shown view.
        tools().skySelectLabel.performClick();
        JobTestSupport.settle();
        item.performClick();
        JobTestSupport.settle();
    }

    /** The n-th list of a tool screen, counting its RecyclerViews in layout order. */
    private static RecyclerView list(Fragment screen, int n) {
        ViewGroup root = (ViewGroup) screen.getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            // n counts down only at RecyclerViews, so the (n+1)-th list found is returned; n = 1
            // skips the first.
            if (root.getChildAt(i) instanceof RecyclerView && n-- == 0) {
                return (RecyclerView) root.getChildAt(i);
            }
        }
        throw new AssertionError("no list " + n);
    }

    private ScrollableSlider slider() {
        // The first ScrollableSlider among the tool view's direct children.
        ViewGroup root = (ViewGroup) tool().getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ScrollableSlider) {
                return (ScrollableSlider) root.getChildAt(i);
            }
        }
        throw new AssertionError("no slider");
    }

    /** Scrolls the list to the row, as a finger would, and taps it. */
    private static void tap(RecyclerView list, int position) {
        // Scrolling first is needed because findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        list.scrollToPosition(position);
        JobTestSupport.settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        JobTestSupport.settle();
    }

    /** A finger drag across the slider; dragging left (dx < 0) raises the value. */
    private static void drag(View slider, float dx) {
        long down = SystemClock.uptimeMillis();
        // Down at x = 150 and up at 150 + dx; drag(-30) ends at x = 120, with one move event 20 ms
        // in.
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 150, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 150 + dx, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 150 + dx, 10, 0));
        // Settling lets the new value render before pixels are read.
        JobTestSupport.settle();
    }
}
