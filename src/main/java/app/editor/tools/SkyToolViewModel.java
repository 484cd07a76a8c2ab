/*
 * Drives the sky editor's tool bar and bottom sheet: it tracks the active tool, opens each tool's
 * fragment after configuring the matching effect, and resets sheet, strength and enabled state on
 * start. subscribe hooks render and effect results to SkyResultConsumer and places
 * backPressListener last in EditorNavigator's shared list; dispose removes it again. selectTool is
 * the entry point for tool changes: it reports the choice, stops preview generation, then runs
 * applyTool at once or after the renderer's next value. Shared ImageEditor, EditorNavigator,
 * MiplInterface and PreviewGenerator state is read and written throughout.
 */
package app.editor.tools;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import app.editor.EditorNavigator;
import app.editor.EditorOrigin;
import app.editor.EditorTool;
import app.editor.ImageEditor;
import app.editor.PreviewGenerator;
import app.editor.EditModeState;
import app.fragments.AdjustFragment;
import app.fragments.CallbackAdapter;
import app.fragments.EnhanceAiFragment;
import app.fragments.EraseFragment;
import app.fragments.FiltersFragment;
import app.fragments.RemovePowerlinesFragment;
import app.fragments.SkyAdjustmentsFragment;
import app.fragments.SkyMaskFragment;
import app.fragments.SkyOrientationFragment;
import app.fragments.SkySelectFragment;
import app.tracking.TrackingTask;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.garlavia.utils.MiplInterface;
import debug.DebugConfig;
import analytics.AnalyticsSession;

import java.util.ArrayList;

public final class SkyToolViewModel extends BaseViewModel {

    public ObservableField<Bitmap> renderedBitmap = new ObservableField<>();

    public ObservableField<Boolean> enabled = new ObservableField<>(true);
    public ObservableField<Boolean> labelsVisible = new ObservableField<>(false);
    /**
     * Reset to 1 on every onStart.
     */
    public ObservableField<Float> strength = new ObservableField<>(1f);
    /**
     * Holds a BottomSheetBehavior state constant; toggleSheet and selectToolFromSheet only tell
     * EXPANDED apart from everything else.
     */
    public ObservableField<Integer> sheetState = new ObservableField<>(BottomSheetBehavior.STATE_COLLAPSED);
    public ObservableField<SkyState> skyState = new ObservableField<>(SkyState.SKY_SELECTED);
    /**
     * Starts at DEFAULT, so the first selectTool call for any other tool counts as a change and
     * applies it.
     */
    public ObservableField<EditorTool> currentTool = new ObservableField<>(EditorTool.DEFAULT);
    public ObservableField<Float> eraserSize = new ObservableField<>(0.5f);
    public ObservableField<EraseDrawingListener> drawingListener = new ObservableField<>();
    public ToolSheetCallback sheetCallback = new ToolSheetCallback(this);
    public SkyEditorListener editorListener = new SkyEditorListener(this);
    public SkyEditorRefHolder backPressListener = new SkyEditorRefHolder(this);

    public SkyToolViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Consumer mode 0 observes rendered output, and mode 1 observes MiplInterface results.
        disposables.add(ImageEditor.renderer.subscribe(new SkyResultConsumer(this, 0)));
        disposables.add(MiplInterface.instance.resultHolder.subscribe(new SkyResultConsumer(this, 1)));
        // Re-register so the listener ends up last in the list
        ArrayList listeners = EditorNavigator.backPressListeners;
        // Removing first also keeps a repeated subscribe from registering the listener twice.
        listeners.remove(backPressListener);
        listeners.add(backPressListener);
    }

    @Override
    public void dispose() {
        // Only the back-press registration is undone here.
        EditorNavigator.backPressListeners.remove(backPressListener);
    }

    @Override
    public void onStart() {
        // With nothing rendered yet, the editor is reset instead of a tool being opened.
        if (ImageEditor.renderer.getValue() == null) {
            EditorNavigator.INSTANCE.resetEditor();
        } else {
            updateToolsState();
            // When ImageEditor.skyDetected is set, sky select opens first; otherwise adjust opens.
            selectTool(ImageEditor.skyDetected ? EditorTool.SKY_SELECT : EditorTool.ADJUST);
        }
        // These resets run in both branches.
        sheetState.set(BottomSheetBehavior.STATE_COLLAPSED);
        strength.set(1f);
        enabled.set(true);
    }

    /**
     * Configures the MIPL effect a tool needs, by name, then shows its fragment. EXPORT configures
     * nothing and either opens the export origin screen or shares. Tools not listed, DEFAULT among
     * them, do nothing. selectTool calls this either directly or once the renderer emits.
     */
    public void applyTool(EditorTool tool) {
        DebugConfig.log("moveToTool " + tool);
        switch (tool) {
            case SKY_SELECT:
                MiplInterface.instance.enqueueConfigure("MIPLSkyReplacementEffect");
                EditorNavigator.INSTANCE.showToolFragment(new SkySelectFragment());
                break;

            case SKY_ADJUSTMENTS:
                MiplInterface.instance.enqueueConfigure("MIPLSkyReplacementEffect");
                EditorNavigator.INSTANCE.showToolFragment(new SkyAdjustmentsFragment());
                break;

            case SKY_ORIENTATION:
                MiplInterface.instance.enqueueConfigure("MIPLSkyReplacementEffect");
                EditorNavigator.INSTANCE.showToolFragment(new SkyOrientationFragment());
                break;

            case SKY_MASK:
                MiplInterface.instance.enqueueConfigure("MIPLSkyReplacementEffect");
                EditorNavigator.INSTANCE.showToolFragment(new SkyMaskFragment());
                break;

            case REMOVE_POWERLINES:
                MiplInterface.instance.enqueueConfigure("MIPLEraseEffect");
                EditorNavigator.INSTANCE.showToolFragment(new RemovePowerlinesFragment());
                break;

            case FILTERS:
                MiplInterface.instance.enqueueConfigure("MIPLLUTMappingEffect");
                // take(1) builds filter previews from a single render, after which the
                // subscription ends.
                ImageEditor.renderer.take(1).subscribe(PreviewGenerator.instance::generatePreviews);
                EditorNavigator.INSTANCE.showToolFragment(new FiltersFragment());
                break;

            case ENHANCE_AI:
                MiplInterface.instance.enqueueConfigure("MIPLAccentEffect");
                // The flag is raised only around the accent amount reset and cleared before the
                // fragment opens.
                ImageEditor.suppressPreview = true;
                ImageEditor.INSTANCE.setAccentAmount(0.f);
                ImageEditor.suppressPreview = false;
                EditorNavigator.INSTANCE.showToolFragment(new EnhanceAiFragment());
                break;

            case ADJUST:
                MiplInterface.instance.enqueueConfigure("MIPLHighlightsShadowsEffect");
                // Reopening ADJUST while it is already the current tool also refreshes the tool
                // state.
                if (currentTool.get() == EditorTool.ADJUST) {
                    updateToolsState();
                }
                // Take a snapshot of the current render
                Bitmap bitmap = ImageEditor.renderer.getValue();
                if (bitmap != null) {
                    // Stores a separate mutable ARGB_8888 bitmap rather than the renderer's own
                    // instance.
                    ImageEditor.previewBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
                // Saves the modified flag so the five resets below leave ImageEditor.modified as
                // it was; it is restored before the fragment opens.
                boolean undoFlag = ImageEditor.modified;
                ImageEditor.INSTANCE.setScale(0.5f);
                ImageEditor.INSTANCE.setContrast(0.5f);
                ImageEditor.INSTANCE.setShadows(0.5f);
                ImageEditor.INSTANCE.setHighlights(0.5f);
                ImageEditor.INSTANCE.setSaturation(0.5f);
                ImageEditor.modified = undoFlag;
                EditorNavigator.INSTANCE.showToolFragment(new AdjustFragment());
                break;

            case ERASE:
                MiplInterface.instance.enqueueConfigure("MIPLEraseEffect");
                EditorNavigator.INSTANCE.showToolFragment(new EraseFragment());
                break;

            case EXPORT:
                // An image that is not loaded, or mode 3, skips the origin screen and shares
                // directly.
                if (ImageEditor.loaded && EditModeState.mode != 3) {
                    EditorNavigator.INSTANCE.showOriginScreen(EditorOrigin.EXPORT);
                } else {
                    ImageEditor.INSTANCE.shareImage();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Any state other than EXPANDED, null included, expands the sheet; EXPANDED collapses it.
     */
    public void toggleSheet(View view) {
        Integer v = sheetState.get();
        if (v != null && v == BottomSheetBehavior.STATE_EXPANDED) {
            sheetState.set(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            sheetState.set(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Taps on a collapsed sheet are ignored; a selection collapses the sheet after selectTool
     * runs.
     */
    public void selectToolFromSheet(EditorTool tool) {
        // Should move to tool if sheet is expanded
        Integer v = sheetState.get();
        if (v != null && v == BottomSheetBehavior.STATE_EXPANDED) {
            selectTool(tool);
            sheetState.set(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void exitEditor() {
        // Tracking runs on its own thread; photoId is then cleared before the editor is reset.
        new Thread(new TrackingTask("Global", "ToolBar", "Open Library", null, 3)).start();
        AnalyticsSession.photoId = null;
        EditorNavigator.INSTANCE.resetEditor();
    }

    /**
     * Reports every selection, even of the current tool. A change sets
     * PreviewGenerator.stopRequested and applies the tool; currentTool is set last in both cases.
     */
    public void selectTool(EditorTool tool) {
        new Thread(new TrackingTask("Global", "ToolBar", "Select Tool", tool.title, 3)).start();
        if (currentTool.get() != tool) {
            DebugConfig.log("stopGeneratingFilters");
            PreviewGenerator.stopRequested = true;
            // The three sky sub-tools open at once. All others wait, through CallbackAdapter, for
            // one renderer value before applyTool runs.
            if (tool == EditorTool.SKY_ADJUSTMENTS || tool == EditorTool.SKY_MASK || tool == EditorTool.SKY_ORIENTATION) {
                applyTool(tool);
            } else {
                Runnable task = () -> applyTool(tool);
                // If the renderer emits only later, currentTool already holds the new tool when
                // applyTool runs, which matters to the ADJUST check.
                ImageEditor.renderer.take(1).subscribe(new CallbackAdapter(task, 3));
            }
        }
        currentTool.set(tool);
    }

    public void updateToolsState() {
        DebugConfig.log("updateCurrentToolsState skypresent " + ImageEditor.skyDetected);
        // Posting to the main looper makes the refresh run after the current call returns, even
        // when called on the main thread.
        new Handler(Looper.getMainLooper()).post(new androidx.activity.c_2(this, 26));
    }

}
