/*
 * Each test starts the app with paid access and opens a generated 64 × 48 photo. It then drives
 * the editor through content-description labels, the bottom sheet's behaviour state and the
 * fragment in tool_content. Assertions read ImageEditor's static state, which outlives any one
 * activity.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.EditorNavigator;
import app.editor.ImageEditor;
import app.fragments.AdjustFragment;
import app.fragments.EnhanceAiFragment;
import app.fragments.EraseFragment;
import app.fragments.FiltersFragment;
import app.fragments.MainFragment;
import app.fragments.RemovePowerlinesFragment;
import app.fragments.SelectPhotoFragment;
import app.fragments.SkyAdjustmentsFragment;
import app.fragments.SkyMaskFragment;
import app.fragments.SkyOrientationFragment;
import app.fragments.SkySelectFragment;
import com.garlavia.JobTestSupport;
import com.garlavia.activities.MainActivity;
import com.garlavia.widgets.ZoomableImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.skylum.garlavia.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The editor screen, its tool sheet, back, the save-edits dialog and exit to the picker. */
@RunWith(RobolectricTestRunner.class)
public class EditorScreenJobTest {
    private MainActivity activity;

    @Before
    public void openPhoto() {
        // Editor screens of earlier tests' activities (never stopped here) must not answer this activity's back.
        EditorNavigator.backPressListeners.clear();
        activity = JobTestSupport.start(true);
        JobTestSupport.openInEditor(JobTestSupport.landscape(64, 48));
    }

    private View byLabel(int label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Takes the first view whose content description equals the label's text; throws
        // IndexOutOfBoundsException when none is found.
        return found.get(0);
    }

    private View sheet() {
        // The view that carries the BottomSheetBehavior is the grandparent of the tools container.
        return (View) activity.findViewById(R.id.tools_container).getParent().getParent();
    }

    private Fragment toolShown() {
        // Reads the shown screen's child fragment manager, where tool screens are placed.
        return JobTestSupport.shownScreen(activity).getChildFragmentManager().findFragmentById(R.id.tool_content);
    }

    /** Opens the sheet with its toggle, then taps the button. */
    private void tapInSheet(View button) {
        byLabel(R.string.toggle_tools).performClick();
        JobTestSupport.settle();
        // Checked before the tap, so a failing button click is not confused with a sheet that
        // never opened.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet()).getState());
        assertTrue(button.isShown());
        button.performClick();
        JobTestSupport.settle();
    }

    @Test
    public void photoShownAndEachToolButtonOpensItsScreen() {
        assertTrue(JobTestSupport.shownScreen(activity) instanceof MainFragment);
        ZoomableImageView holder = activity.findViewById(R.id.image_holder);
        Bitmap shown = ((BitmapDrawable) holder.getDrawable()).getBitmap();
        // Same instance: the holder shows exactly the bitmap last emitted by renderer, not a copy
        // of it.
        assertSame(ImageEditor.renderer.getValue(), shown);
        // For 64 × 48 these probe (32, 12) in the sky rows and (32, 36) in the ground rows of
        // landscape.
        assertEquals(Color.rgb(120, 170, 235), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 4));
        assertEquals(Color.rgb(40, 90, 40), shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 3 / 4));
        // A sky was found, so sky select opens first.
        assertTrue(toolShown() instanceof SkySelectFragment);

        // The tool buttons by the ids of their labels, then the sky panel's (shown once a sky is selected) by description.
        Object[][] buttons = {
                {R.id.remove_powerlines, RemovePowerlinesFragment.class},
                {R.id.filters, FiltersFragment.class},
                {R.id.enhance_ai, EnhanceAiFragment.class},
                {R.id.adjust, AdjustFragment.class},
                {R.id.erase, EraseFragment.class},
                {R.id.sky_select, SkySelectFragment.class},
                {R.string.sky_adjustments, SkyAdjustmentsFragment.class},
                {R.string.sky_orientation, SkyOrientationFragment.class},
                {R.string.sky_mask, SkyMaskFragment.class},
        };
        for (Object[] button : buttons) {
            int ref = (Integer) button[0];
            // getResourceTypeName tells string refs from id refs. String refs are found by their
            // label; an id ref points at the label view, whose parent is the clickable button.
            tapInSheet("string".equals(activity.getResources().getResourceTypeName(ref)) ? byLabel(ref) : (View) activity.findViewById(ref).getParent());
            // Compares the exact class rather than using instanceof, so a subclass screen would
            // fail.
            assertEquals(button[1], toolShown().getClass());
            // Choosing a tool must collapse the sheet again before the next round opens it.
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet()).getState());
        }
    }

    @Test
    public void backCollapsesAnOpenSheetBeforeLeaving() {
        byLabel(R.string.toggle_tools).performClick();
        JobTestSupport.settle();
        // The first back only collapses the expanded sheet and keeps the activity.
        activity.onBackPressed();
        JobTestSupport.settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet()).getState());
        assertFalse(activity.isFinishing());
        // With the sheet collapsed, back leaves the editor and finishes the activity.
        activity.onBackPressed();
        JobTestSupport.settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveEditsAsksWhenThePhotoIsModified() {
        tapInSheet((View) activity.findViewById(R.id.filters).getParent());
        // The tool's root holds a panel whose second child is the filter list.
        ViewGroup panel = (ViewGroup) ((ViewGroup) toolShown().getView()).getChildAt(0);
        RecyclerView filters = (RecyclerView) panel.getChildAt(1);
        // Selects the list's second item, which must mark the photo modified.
        filters.getChildAt(1).performClick();
        JobTestSupport.settle();
        assertTrue(ImageEditor.modified);
        byLabel(R.string.save_edits).performClick();
        JobTestSupport.settle();
        // The latest dialog must be showing, and the editor stays shown behind it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(JobTestSupport.shownScreen(activity) instanceof MainFragment);
    }

    @Test
    public void exitWithoutEditsReturnsToThePickerWithTheEditorCleared() {
        // Non-null before the exit, so the null checks below prove that the exit cleared them.
        assertNotNull(ImageEditor.resultBitmap);
        assertNotNull(ImageEditor.displayBitmap);
        byLabel(R.string.save_edits).performClick();
        JobTestSupport.settle();
        // No dialog at all: without edits, the exit skips the confirmation.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(JobTestSupport.shownScreen(activity) instanceof SelectPhotoFragment);
        assertNull(ImageEditor.originalBitmap);
        assertNull(ImageEditor.resultBitmap);
        assertNull(ImageEditor.fullBitmap);
        assertNull(ImageEditor.previewBitmap);
        assertNull(ImageEditor.displayBitmap);
        // renderer holds no current value, so a new subscriber is not handed the old photo.
        assertFalse(ImageEditor.renderer.hasValue());
    }
}
