/*
 * Binds a SkyToolViewModel to an editor screen with a zoomable image, a preview image, a finger
 * drawer and its marker, a progress bar, a touch layout, and an included EditToolsBinding whose
 * layout holds a bottom sheet. setVariable and onFieldChange only set bits in dirtyFlags.
 * executeBindings takes and clears those bits, re-registers each observable it reads in slots 0 to
 * 6 so later changes return through onFieldChange, and applies only the view updates whose masks
 * match. The busy state comes from the shared MiplInterface.instance rather than from the model.
 * The included binding runs at the end of each pass and is also checked by hasPendingBindings.
 */
package app.binding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.editor.EditorTool;
import app.editor.tools.SkyEditorListener;
import app.editor.tools.ToolSheetCallback;
import app.editor.tools.SkyToolViewModel;
import app.recycler.DrawingListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.garlavia.utils.MiplInterface;
import com.garlavia.widgets.FingerDrawer;
import com.garlavia.widgets.FingerDrawerMarker;
import com.garlavia.widgets.TouchSynchronizeLayout;
import com.garlavia.widgets.ZoomableImageView;
import com.skylum.garlavia.R;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ToolsLayoutBinding extends ZoomImageBinding {
    /**
     * The static block records that the view in slot 0 includes tools_layout in slot 7. That makes
     * mapBindings place an EditToolsBinding there.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Only tool_content is looked up by id, in slot 8; the other views are found through their
     * binding tags.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 0x1 drawingListener, 0x2 eraserSize, 0x4 currentTool, 0x8 busy (enabling), 0x10
     * sheetState, 0x20 previewBitmap, 0x40 busy (progress), 0x80 viewModel, 0x100 first bind.
     * Every mask in executeBindings() adds 0x180, so 0x182 refreshes the eraser size on its own change, on a new
     * model or on the first bind.
     */
    public long dirtyFlags;
    /**
     * Runs as part of this binding: executeBindings ends by executing it, and hasPendingBindings
     * checks its flags too.
     */
    public final EditToolsBinding includedLayout;
    public final AppCompatImageView previewImage;
    public final TouchSynchronizeLayout touchLayout;
    public final FingerDrawer drawer;
    public final FingerDrawerMarker drawerMarker;
    public final ProgressBar progressBar;

    public ToolsLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, viewsWithIds));
    }

    private ToolsLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The zoomable image from slot 3 goes to the base class, which is why zoomImage is
        // available a few lines down.
        super(bindingComponent, view, (ZoomableImageView) views[3]);
        dirtyFlags = -1L;
        FrameLayout toolContent = (FrameLayout) views[8];
        zoomImage.setTag(null);
        CoordinatorLayout main = (CoordinatorLayout) views[0];
        main.setTag(null);
        includedLayout = (EditToolsBinding) views[7];

        if (includedLayout != null) {
            // A containing binding makes the included binding send its rebind requests through
            // this one.
            includedLayout.mContainingBinding = this;
        }
        previewImage = (AppCompatImageView) views[1];
        previewImage.setTag(null);
        touchLayout = (TouchSynchronizeLayout) views[2];
        touchLayout.setTag(null);
        drawer = (FingerDrawer) views[4];
        drawer.setTag(null);
        drawerMarker = (FingerDrawerMarker) views[5];
        drawerMarker.setTag(null);
        progressBar = (ProgressBar) views[6];
        progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with the first-bind bit, and schedules the first pass for both
        // bindings.
        resetDirtyState();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        SkyToolViewModel model = viewModel;
        DrawingListener drawingListener;
        ToolSheetCallback behaviourCallback;
        int layoutMarginTop;
        SkyEditorListener listener;
        boolean eraseSelected;
        int drawerVisibility;
        boolean zoomImageEnabled;
        int state;
        float eraserSize;
        Bitmap previewBitmap;
        int progressVisibility;
        // 0x1ff covers all nine bits. When none of them is set, every value takes the default in
        // the else branch, and no view update below runs either.
        if ((0x1ffL & flags) != 0L) {
            if ((flags & 0x181L) != 0L) {
                ObservableField listenerField;
                if (model != null) {
                    listenerField = model.drawingListener;
                } else {
                    listenerField = null;
                }
                // updateRegistration links slot 0 to the field, or drops the old link when given
                // null. A replaced model therefore stops being observed.
                updateRegistration(0, listenerField);
                if (listenerField != null) {
                    drawingListener = (DrawingListener) listenerField.get();
                } else {
                    drawingListener = null;
                }
            } else {
                drawingListener = null;
            }

            if ((flags & 0x182L) != 0L) {
                ObservableField eraserSizeField;
                if (model != null) {
                    eraserSizeField = model.eraserSize;
                } else {
                    eraserSizeField = null;
                }
                updateRegistration(1, eraserSizeField);
                // safeUnbox turns a null Float into 0.0, so a missing model or an unset field
                // gives an eraser size of 0.
                eraserSize = ViewDataBinding.safeUnbox(eraserSizeField != null ? (Float) eraserSizeField.get() : null);
            } else {
                eraserSize = 0.0F;
            }

            // These three are plain model fields, not observables. They are read again only for a
            // new model or the first bind, so later changes to them are not picked up.
            if ((flags & 0x180L) != 0L && model != null) {
                behaviourCallback = model.sheetCallback;
                layoutMarginTop = model.topInset;
                listener = model.editorListener;
            } else {
                behaviourCallback = null;
                layoutMarginTop = 0;
                listener = null;
            }

            long toolFlags = flags & 0x184L;
            if (toolFlags != 0L) {
                ObservableField toolField;
                if (model != null) {
                    toolField = model.currentTool;
                } else {
                    toolField = null;
                }
                updateRegistration(2, toolField);
                if ((toolField != null ? (EditorTool) toolField.get() : null) == EditorTool.ERASE) {
                    eraseSelected = true;
                } else {
                    eraseSelected = false;
                }
                if (toolFlags != 0L) {
                    flags |= eraseSelected ? 1024L : 512L;
                }
                // Example: with ERASE selected, the drawer becomes VISIBLE and the marker is
                // enabled. With any other tool, or none, the drawer is GONE.
                if (!eraseSelected) {
                    drawerVisibility = View.GONE;
                } else {
                    drawerVisibility = View.VISIBLE;
                }
            } else {
                // Defaults like these are never applied, because the view updates below test the
                // same mask that skipped this branch.
                eraseSelected = false;
                drawerVisibility = 0;
            }

            if ((flags & 0x188L) != 0L) {
                ObservableField busyState;
                if (model != null) {
                    // The value is taken from the shared singleton, but only while a model is set.
                    busyState = MiplInterface.instance.busyState;
                } else {
                    busyState = null;
                }
                // The same observable is registered in slots 3 and 6, so one busy change sets both
                // 0x8 and 0x40. That refreshes the enabled state and the progress bar together.
                updateRegistration(3, busyState);
                // A null busy value unboxes to false, which enables the views. Example: busy true
                // gives disabled; busy null or false gives enabled.
                zoomImageEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(busyState != null ? (Boolean) busyState.get() : null));
            } else {
                zoomImageEnabled = false;
            }

            if ((flags & 0x190L) != 0L) {
                ObservableField sheetStateField;
                if (model != null) {
                    sheetStateField = model.sheetState;
                } else {
                    sheetStateField = null;
                }
                updateRegistration(4, sheetStateField);
                // A null sheet state unboxes to 0.
                state = ViewDataBinding.safeUnbox(sheetStateField != null ? (Integer) sheetStateField.get() : null);
            } else {
                state = 0;
            }

            if ((flags & 0x1a0L) != 0L) {
                ObservableField previewField;
                if (model != null) {
                    previewField = model.renderedBitmap;
                } else {
                    previewField = null;
                }
                updateRegistration(5, previewField);
                if (previewField != null) {
                    previewBitmap = (Bitmap) previewField.get();
                } else {
                    previewBitmap = null;
                }
            } else {
                previewBitmap = null;
            }

            long busyFlags = flags & 0x1c0L;
            if (busyFlags != 0L) {
                ObservableField busyState;
                if (model != null) {
                    busyState = MiplInterface.instance.busyState;
                } else {
                    busyState = null;
                }
                updateRegistration(6, busyState);
                boolean busy = ViewDataBinding.safeUnbox(busyState != null ? (Boolean) busyState.get() : null);
                if (busyFlags != 0L) {
                    flags |= busy ? 4096L : 2048L;
                }
                if (busy) {
                    progressVisibility = View.VISIBLE;
                } else {
                    // INVISIBLE rather than GONE, so the progress bar keeps its layout space.
                    progressVisibility = View.INVISIBLE;
                }
            } else {
                progressVisibility = 0;
            }
        } else {
            eraserSize = 0.0F;
            drawingListener = null;
            behaviourCallback = null;
            previewBitmap = null;
            layoutMarginTop = 0;
            listener = null;
            zoomImageEnabled = false;
            state = 0;
            progressVisibility = 0;
            eraseSelected = false;
            drawerVisibility = 0;
        }

        if ((0x188L & flags) != 0L) {
            zoomImage.setEnabled(zoomImageEnabled);
            Intrinsics.checkNotNullParameter(drawer, "view");

            // Clear the drawn path when drawing becomes enabled again
            if (!drawer.isEnabled() && zoomImageEnabled) {
                drawer.strokePath.reset();
                drawer.invalidate();
            }

            // The view is enabled only after the isEnabled() test above, which needs the previous
            // state to detect the disabled-to-enabled change.
            drawer.setEnabled(zoomImageEnabled);

        }

        if ((0x1a0L & flags) != 0L) {
            Intrinsics.checkNotNullParameter(zoomImage, "view");
            // A null bitmap keeps the zoom image's current picture, but null is still passed to
            // the included layout and to the preview image.
            if (previewBitmap != null) {
                zoomImage.setImageBitmap(previewBitmap);
            }

            includedLayout.setPreviewBitmap(previewBitmap);
            com.bumptech.glide.e_2.setBlurredBitmap(previewImage, previewBitmap);
        }

        if ((0x190L & flags) != 0L) {
            Intrinsics.checkNotNullParameter(includedLayout.layout, "v");
            // BottomSheetBehavior.from throws IllegalArgumentException when the layout is not a
            // CoordinatorLayout child with a BottomSheetBehavior.
            BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(includedLayout.layout);
            Intrinsics.checkNotNullExpressionValue(sheetBehavior, "from(v)");
            // Dragging and settling states are not applied
            if (state != BottomSheetBehavior.STATE_DRAGGING && state != BottomSheetBehavior.STATE_SETTLING) {
                // The library's setState rejects those two states with IllegalArgumentException,
                // because only the behavior itself sets them.
                sheetBehavior.setState(state);
            }

        }

        // This runs only for a new model or the first bind.
        if ((0x180L & flags) != 0L) {
            Intrinsics.checkNotNullParameter(includedLayout.layout, "view");
            // Throws when the model or its sheetCallback is null, so a model must be set before
            // this block first runs.
            Intrinsics.checkNotNullParameter(behaviourCallback, "behaviourCallback");
            BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(includedLayout.layout);
            Intrinsics.checkNotNullExpressionValue(sheetBehavior, "from(view)");
            sheetBehavior.addBottomSheetCallback(behaviourCallback);
            Objects.requireNonNull(includedLayout);
            includedLayout.setPreviewItem(model);

            float topPadding = layoutMarginTop;
            // Round to the nearest pixel, keeping non-zero values at least one pixel
            int paddingTop = (int) (0.5F + topPadding);
            // topInset is an int. Example: 24 gives 24.5, which truncates to 24. For -1 the sum is
            // -0.5, which truncates to 0, so this branch restores -1.
            if (paddingTop == 0) {
                if (topPadding == 0.0F) {
                    paddingTop = 0;
                } else if (topPadding > 0.0F) {
                    paddingTop = 1;
                } else {
                    paddingTop = -1;
                }
            }
            // Only the top padding changes; the other three sides keep their current values.
            touchLayout.setPadding(touchLayout.getPaddingLeft(), paddingTop, touchLayout.getPaddingRight(), touchLayout.getPaddingBottom());
            Intrinsics.checkNotNullParameter(touchLayout, "view");
            Intrinsics.checkNotNullParameter(listener, "listener");
            touchLayout.setTouchListener(listener);
        }

        if ((0x181L & flags) != 0L) {
            Intrinsics.checkNotNullParameter(drawer, "view");
            // A null listener is passed through as it is.
            drawer.setListener(drawingListener);
        }

        if ((0x184L & flags) != 0L) {
            drawer.setVisibility(drawerVisibility);
            // This runs before the eraser-size block below, so when the tool and the size change
            // in the same pass, the marker's new enabled state decides whether it animates.
            drawerMarker.setEnabled(eraseSelected);
        }

        if ((0x182L & flags) != 0L) {
            Intrinsics.checkNotNullParameter(drawer, "view");
            drawer.setEraserSize(eraserSize);
            Intrinsics.checkNotNullParameter(drawerMarker, "view");
            if (drawerMarker.isEnabled()) {
                drawerMarker.setPointerSize(eraserSize);
                drawerMarker.requestLayout();
                // A running fade is cancelled first, so repeated size changes restart the timing
                // instead of two sets fighting over alpha.
                AnimatorSet runningSet = drawerMarker.getAnimatorSet();
                if (runningSet != null) {
                    runningSet.cancel();
                }

                AnimatorSet fadeAnimatorSet = new AnimatorSet();

                // Fading in starts from the current alpha, so a marker that is partly faded
                // brightens from where it is.
                ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(drawerMarker, "alpha", drawerMarker.getAlpha(), 1.0F);
                fadeInAnimator.setTarget(drawerMarker);
                fadeInAnimator.setDuration(100L);

                // With a single value, the start alpha is read when this animator starts, which is
                // after the delay. Both animators start together, so the marker is fully shown at
                // 100 ms, starts fading at 1500 ms and is gone at 2500 ms.
                ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(drawerMarker, "alpha", 0f);
                fadeOutAnimator.setTarget(drawerMarker);
                fadeOutAnimator.setStartDelay(1500L);
                fadeOutAnimator.setDuration(1000L);


                fadeAnimatorSet.playTogether(fadeInAnimator, fadeOutAnimator);
                fadeAnimatorSet.start();
                // The set is stored on the marker so the next size change can cancel it.
                drawerMarker.setAnimatorSet(fadeAnimatorSet);

            }

        }


        if ((0x1c0L & flags) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }

        // Runs last, after this pass has given the included binding its preview bitmap and item,
        // so its own pass sees those values.
        includedLayout.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Each binding's flags are read under that binding's own lock; the two locks are never
        // held together.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        EditToolsBinding includedBinding = includedLayout;
        synchronized (includedBinding) {
            return includedBinding.dirtyFlags != 0L;
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean handled = false;

        // Each slot n sets bit 1 << n. Only fieldId 0, the notice that the whole field changed, is
        // handled; a true result makes the base class request a rebind. Example: a sheet state
        // change in slot 4 sets 0x10, which matches 0x190 and reapplies the sheet state.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    handled = true;
                }
                return handled;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 0x2L;

                    }
                    handled = true;
                }

                return handled;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    handled = true;
                }

                return handled;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    handled = true;
                }

                return handled;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    handled = true;
                }

                return handled;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    handled = true;
                }

                return handled;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    handled = true;
                }

                return handled;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted, and a value of another type throws ClassCastException. Bit
        // 0x80 is part of every mask, so a new model refreshes every view.
        viewModel = (SkyToolViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    public final void resetDirtyState() {
        synchronized (this) {
            // Only the first-bind bit 0x100 is set. Every mask includes it, so the first pass
            // applies everything.
            dirtyFlags = 0x100L;
        }
        EditToolsBinding toolsBinding = includedLayout;
        synchronized (toolsBinding) {
            toolsBinding.dirtyFlags = 0x80L;
        }
        // The included binding forwards its request to this one because it has a containing
        // binding.
        toolsBinding.requestRebind();
        requestRebind();
    }

    static {
        String[] layoutNames = new String[]{"tools_layout"};
        int[] includeIndexes = new int[]{7};
        int[] includeLayoutIds = new int[]{R.layout.tools_layout};
        INCLUDES.layouts[0] = layoutNames;
        INCLUDES.indexes[0] = includeIndexes;
        INCLUDES.layoutIds[0] = includeLayoutIds;
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.tool_content, 8);
    }
}
