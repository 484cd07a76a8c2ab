/*
 * Drives Filters, Adjust and Enhance through the editor's UI. Each test opens a 64 x 48 landscape,
 * taps the tools toggle, found by its content description, and then taps the parent of the chosen
 * tool's button. It gets back the fragment shown in tool_content. The checks sample column 1 at
 * row 1 and row 40 of ImageEditor.resultBitmap before and after row taps and slider drags. Every
 * assertion is about change or no change, never about exact colours.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ImageEditor;
import app.editor.PreviewGenerator;
import app.filters.FilterName;
import app.fragments.AdjustFragment;
import app.fragments.EnhanceAiFragment;
import app.fragments.FiltersFragment;
import app.model.FilterItem;
import com.garlavia.JobTestSupport;
import com.garlavia.activities.MainActivity;
import com.garlavia.widgets.ScrollableSlider;
import com.garlavia.widgets.SkySelectRecyclerView;
import com.garlavia.widgets.TextWheelRecyclerView;
import com.skylum.garlavia.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Filters, Adjust and Enhance: each screen opened from the editor's tool sheet and driven by taps and slides. */
@RunWith(RobolectricTestRunner.class)
public class FiltersAdjustEnhanceJobTest {
    /**
     * Row 1 is taken as sky and row 40 as ground in the 48-row photo.
     */
    private static final int SKY_Y = 1;
    private static final int GROUND_Y = 40;

    /** Opens the editor on a landscape, then the tool under the sheet's button toolId. */
    private static Fragment openTool(int toolId) {
        MainActivity activity = JobTestSupport.start(true);
        JobTestSupport.openInEditor(JobTestSupport.landscape(64, 48));
        ArrayList<View> toggle = new ArrayList<>();
        // Matches content descriptions, not visible text, against the toggle_tools string.
        activity.getWindow().getDecorView().findViewsWithText(toggle, activity.getString(R.string.toggle_tools), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        JobTestSupport.settle();
        ((View) activity.findViewById(toolId).getParent()).performClick();
        JobTestSupport.settle();
        return JobTestSupport.shownScreen(activity).getChildFragmentManager().findFragmentById(R.id.tool_content);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            // Same depth-first search as EraseJobTest.find, using a checked cast.
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger drag along the slider by dx pixels (to the left raises the value). */
    private static void slide(Fragment tool, float dx) {
        ScrollableSlider slider = find(tool.getView(), ScrollableSlider.class);
        // The drag always starts at x 150, y 10 in the slider's own coordinates. It moves by dx in
        // one step and lifts there.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 150 + dx, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 150 + dx, 10, 0));
        JobTestSupport.settle();
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then settling lets the holder be laid out; without it
        // findViewHolderForAdapterPosition may return null.
        list.scrollToPosition(position);
        JobTestSupport.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int sky() {
        return ImageEditor.resultBitmap.getPixel(1, SKY_Y);
    }

    private static int ground() {
        return ImageEditor.resultBitmap.getPixel(1, GROUND_Y);
    }

    private static RecyclerView filterRows(Fragment tool) {
        return find(tool.getView(), SkySelectRecyclerView.class);
    }

    @Test
    public void filtersShowEnginePreviewsAndApplyTheTappedLutByAmount() {
        Fragment tool = openTool(R.id.filters);
        assertEquals(FiltersFragment.class, tool.getClass());
        int sky = sky();
        int ground = ground();
        RecyclerView rows = filterRows(tool);
        // Previews are compared at the centre column of row 1 of a preview-sized bitmap.
        int centre = (int) PreviewGenerator.previewSize / 2;
        for (FilterItem filter : FilterName.CREATIVE_PORTRAITS.filtersList) {
            assertNotNull(filter.name, filter.preview);
            // Every creative-portrait preview must differ from the unfiltered preview at that
            // pixel.
            assertNotEquals(filter.name, PreviewGenerator.previewBitmap.getPixel(centre, 1), filter.preview.getPixel(centre, 1));
        }
        // List position n shows filter n - 1; position 0 is the no-filter row used in the next
        // test.
        for (int position = 1; position <= FilterName.CREATIVE_PORTRAITS.filtersList.size(); position++) {
            ImageView icon = find(row(rows, position), ImageView.class);
            // The icon must show the very same preview bitmap object, not a copy.
            assertSame(FilterName.CREATIVE_PORTRAITS.filtersList.get(position - 1).preview, ((BitmapDrawable) icon.getDrawable()).getBitmap());
        }

        row(rows, 1).performClick();
        JobTestSupport.settle();
        Rect besideSelected = new Rect();
        // The row next to the tapped one must be visible on screen with a non-empty area.
        assertTrue(rows.findViewHolderForAdapterPosition(2).itemView.getGlobalVisibleRect(besideSelected));
        assertFalse(besideSelected.isEmpty());
        int filteredSky = sky();
        assertNotEquals(sky, filteredSky);
        assertNotEquals(ground, ground());

        // Sliding right by 100 lowers the amount. The sky must then differ both from the
        // full-strength result and from the original, so the amount is neither full nor zero.
        slide(tool, 100);
        assertNotEquals(filteredSky, sky());
        assertNotEquals(sky, sky());
    }

    @Test
    public void noFilterRowRestoresThePhoto() {
        Fragment tool = openTool(R.id.filters);
        int sky = sky();
        RecyclerView rows = filterRows(tool);
        // Row 2 is the second filter.
        row(rows, 2).performClick();
        JobTestSupport.settle();
        assertNotEquals(sky, sky());

        row(rows, 0).performClick();
        JobTestSupport.settle();
        // Row 0 must bring the sky back to its exact original value.
        assertEquals(sky, sky());
    }

    @Test
    public void adjustSlidersChangeHighlightsShadowsAndExposure() {
        Fragment tool = openTool(R.id.adjust);
        assertEquals(AdjustFragment.class, tool.getClass());
        RecyclerView modes = find(tool.getView(), TextWheelRecyclerView.class);
        int sky = sky();
        int ground = ground();

        // Wheel positions: 0 Exposure, 1 contrast (unlabelled here), 2 Shadows, 3 Highlights.
        View highlights = row(modes, 3);
        assertEquals("Highlights", find(highlights, TextView.class).getText().toString());
        highlights.performClick();
        JobTestSupport.settle();
        slide(tool, -100);
        int lighterSky = sky();
        assertNotEquals(sky, lighterSky);
        // Raising highlights must leave the ground pixel exactly as it was.
        assertEquals(ground, ground());

        View shadows = row(modes, 2);
        assertEquals("Shadows", find(shadows, TextView.class).getText().toString());
        shadows.performClick();
        JobTestSupport.settle();
        slide(tool, -100);
        assertNotEquals(ground, ground());
        // Raising shadows must leave the already lightened sky pixel exactly as it was.
        assertEquals(lighterSky, sky());

        View exposure = row(modes, 0);
        assertEquals("Exposure", find(exposure, TextView.class).getText().toString());
        exposure.performClick();
        JobTestSupport.settle();
        slide(tool, -100);
        assertNotEquals(lighterSky, sky());

        // Lower contrast keeps the photo opaque: drawing it again at the same value changes nothing.
        row(modes, 1).performClick();
        JobTestSupport.settle();
        slide(tool, 100);
        int lowContrastSky = sky();
        assertNotEquals(lighterSky, lowContrastSky);
        // Setting contrast again to its current value must not change the result.
        ImageEditor.INSTANCE.setContrast(ImageEditor.contrast);
        JobTestSupport.settle();
        assertEquals(lowContrastSky, sky());

        // A slider narrower than four ticks still draws.
        find(tool.getView(), ScrollableSlider.class).draw(new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void enhanceSliderAppliesTheAccent() {
        Fragment tool = openTool(R.id.enhance_ai);
        assertEquals(EnhanceAiFragment.class, tool.getClass());
        int sky = sky();
        int ground = ground();

        // A left drag of 100 raises the accent, which must change both sky and ground.
        slide(tool, -100);
        assertNotEquals(sky, sky());
        assertNotEquals(ground, ground());
    }
}
