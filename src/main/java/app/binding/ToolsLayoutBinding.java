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
import zoom.ImageZoomView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.garlavia.utils.MiplInterface;
import com.garlavia.widgets.FingerDrawer;
import com.garlavia.widgets.FingerDrawerMarker;
import com.garlavia.widgets.TouchSynchronizeLayout;
import com.garlavia.widgets.ZoomableImageView;
import com.skylum.garlavia.R;

import java.util.Objects;

/**
 * Binds SkyToolViewModel to the editor tools screen: zoom image, eraser drawer and marker, preview
 * image, progress bar, and the included EditToolsBinding with its bottom sheet.
 */
public final class ToolsLayoutBinding extends ZoomImageBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 0x1 drawingListener, 0x2 eraserSize, 0x4 currentTool, 0x8 busy (enabling), 0x10
     * sheetState, 0x20 previewBitmap, 0x40 busy (progress), 0x80 viewModel, 0x100 first bind.
     * Every mask in executeBindings() adds 0x180, so 0x182 refreshes the eraser size on its own change, on a new
     * model or on the first bind.
     */
    public long dirtyFlags;
    public final EditToolsBinding includedLayout;
    public final AppCompatImageView previewImage;
    public final TouchSynchronizeLayout touchLayout;
    public final FingerDrawer drawer;
    public final FingerDrawerMarker drawerMarker;
    public final ProgressBar progressBar;

    public ToolsLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots; the static block maps the include to slot 7 and tool_content to slot 8,
        // matching the casts below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, viewsWithIds));
    }

    private ToolsLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] aobj) {
        super(bindingComponent, view, (ZoomableImageView) aobj[3]);
        dirtyFlags = -1L;
        FrameLayout toolContent = (FrameLayout) aobj[8];
        zoomImage.setTag((Object) null);
        CoordinatorLayout main = (CoordinatorLayout) aobj[0];
        main.setTag((Object) null);
        includedLayout = (EditToolsBinding) aobj[7];

        if (includedLayout != null) {
            includedLayout.mContainingBinding = this;
        }
        previewImage = (AppCompatImageView) aobj[1];
        previewImage.setTag((Object) null);
        touchLayout = (TouchSynchronizeLayout) aobj[2];
        touchLayout.setTag((Object) null);
        drawer = (FingerDrawer) aobj[4];
        drawer.setTag((Object) null);
        drawerMarker = (FingerDrawerMarker) aobj[5];
        drawerMarker.setTag((Object) null);
        progressBar = (ProgressBar) aobj[6];
        progressBar.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Starts a full first bind of this binding and of the included one.
        resetDirtyState();
    }

    @Override
    public final void executeBindings() {
        long _preFlag;
        synchronized (this) {
            _preFlag = dirtyFlags;
            dirtyFlags = 0L;
        }

        SkyToolViewModel model = viewModel;
        DrawingListener drawingListener;
        ToolSheetCallback behaviourCallback;
        int layoutMarginTop;
        SkyEditorListener listener;
        boolean _currentToolERASE;
        int drawerVisibility;
        boolean zoomImageisEnabled;
        int state;
        float eraserSize;
        Bitmap previewImageImageView;
        int progressVisibility;
        // 0x1ff covers all nine bits. When none is set, every value keeps its default and no later
        // section runs, because each section mask lies inside 0x1ff.
        if ((0x1ffL & _preFlag) != 0L) {
            if ((_preFlag & 0x181L) != 0L) {
                ObservableField listenerField;
                if (model != null) {
                    listenerField = model.drawingListener;
                } else {
                    listenerField = null;
                }
                // Registration index i pairs with bit 1 << i in onFieldChange. Passing null drops
                // the previous observation when the model goes away.
                updateRegistration(0, listenerField);
                if (listenerField != null) {
                    drawingListener = (DrawingListener) listenerField.get();
                } else {
                    drawingListener = null;
                }
            } else {
                drawingListener = null;
            }

            if ((_preFlag & 0x182L) != 0L) {
                ObservableField eraserSizeField;
                if (model != null) {
                    eraserSizeField = model.eraserSize;
                } else {
                    eraserSizeField = null;
                }
                updateRegistration(1, eraserSizeField);
                eraserSize = ViewDataBinding.safeUnbox(eraserSizeField != null ? (Float) eraserSizeField.get() : null);
            } else {
                eraserSize = 0.0F;
            }

            // These are plain fields, not observables, so they refresh only on a new view model or
            // the first bind.
            if ((_preFlag & 0x180L) != 0L && model != null) {
                behaviourCallback = model.sheetCallback;
                layoutMarginTop = model.topInset;
                listener = model.editorListener;
            } else {
                behaviourCallback = null;
                layoutMarginTop = 0;
                listener = null;
            }

            long toolFlags = _preFlag & 0x184L;
            if (toolFlags != 0L) {
                ObservableField toolField;
                if (model != null) {
                    toolField = model.currentTool;
                } else {
                    toolField = null;
                }
                updateRegistration(2, toolField);
                if ((toolField != null ? (EditorTool) toolField.get() : null) == EditorTool.ERASE) {
                    _currentToolERASE = true;
                } else {
                    _currentToolERASE = false;
                }
                if (toolFlags != 0L) {
                    _preFlag |= _currentToolERASE ? 1024L : 512L;
                }
                if (!_currentToolERASE) {
                    drawerVisibility = 8;
                } else {
                    drawerVisibility = 0;
                }
            } else {
                _currentToolERASE = false;
                drawerVisibility = 0;
            }

            // Busy state comes from MiplInterface, not from the model; the model only decides
            // whether it is read.
            if ((_preFlag & 0x188L) != 0L) {
                ObservableField busyState;
                if (model != null) {
                    MiplInterface.Companion companion = MiplInterface.Companion;
                    busyState = MiplInterface.instance.busyState;
                } else {
                    busyState = null;
                }
                // The same busy field is also registered under index 6, so one change sets both
                // 0x8 and 0x40 and updates enabling and the progress bar together.
                updateRegistration(3, busyState);
                // A null busy value counts as not busy, which leaves the zoom image and drawer
                // enabled.
                zoomImageisEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(busyState != null ? (Boolean) busyState.get() : null));
            } else {
                zoomImageisEnabled = false;
            }

            if ((_preFlag & 0x190L) != 0L) {
                ObservableField sheetStateField;
                if (model != null) {
                    sheetStateField = model.sheetState;
                } else {
                    sheetStateField = null;
                }
                updateRegistration(4, sheetStateField);
                state = ViewDataBinding.safeUnbox(sheetStateField != null ? (Integer) sheetStateField.get() : null);
            } else {
                state = 0;
            }

            if ((_preFlag & 0x1a0L) != 0L) {
                ObservableField previewField;
                if (model != null) {
                    previewField = model.renderedBitmap;
                } else {
                    previewField = null;
                }
                updateRegistration(5, previewField);
                if (previewField != null) {
                    previewImageImageView = (Bitmap) previewField.get();
                } else {
                    previewImageImageView = null;
                }
            } else {
                previewImageImageView = null;
            }

            long busyFlags = _preFlag & 0x1c0L;
            if (busyFlags != 0L) {
                ObservableField busyState;
                if (model != null) {
                    MiplInterface.Companion companion = MiplInterface.Companion;
                    busyState = MiplInterface.instance.busyState;
                } else {
                    busyState = null;
                }
                updateRegistration(6, busyState);
                boolean busy = ViewDataBinding.safeUnbox(busyState != null ? (Boolean) busyState.get() : null);
                if (busyFlags != 0L) {
                    _preFlag |= busy ? 4096L : 2048L;
                }
                if (busy) {
                    progressVisibility = 0;
                } else {
                    // INVISIBLE (4) rather than GONE, so the progress bar keeps its layout space.
                    progressVisibility = 4;
                }
            } else {
                progressVisibility = 0;
            }
        } else {
            eraserSize = 0.0F;
            drawingListener = null;
            behaviourCallback = null;
            previewImageImageView = null;
            layoutMarginTop = 0;
            listener = null;
            zoomImageisEnabled = false;
            state = 0;
            progressVisibility = 0;
            _currentToolERASE = false;
            drawerVisibility = 0;
        }

        if ((0x188L & _preFlag) != 0L) {
            zoomImage.setEnabled(zoomImageisEnabled);
            FingerDrawer viewdrawer = drawer;
            lc.a_2.j(viewdrawer, "view");

            // Clear the drawn path when drawing becomes enabled again
            if (!viewdrawer.isEnabled() && zoomImageisEnabled) {
                viewdrawer.strokePath.reset();
                viewdrawer.invalidate();
            }

            viewdrawer.setEnabled(zoomImageisEnabled);

        }

        if ((0x1a0L & _preFlag) != 0L) {
            ImageZoomView zoomImage_preview = zoomImage;
            lc.a_2.j(zoomImage_preview, "view");
            // A null preview leaves the zoom image as it is, but is still passed on to the
            // included layout and previewImage.
            if (previewImageImageView != null) {
                zoomImage_preview.setImageBitmap(previewImageImageView);
            }

            includedLayout.setPreviewBitmap(previewImageImageView);
            com.bumptech.glide.e_2.v(previewImage, previewImageImageView);
        }

        if ((0x190L & _preFlag) != 0L) {
            View layout_includebu = includedLayout.layout;
            lc.a_2.j(layout_includebu, "v");
            BottomSheetBehavior bottomsheetbehavior = BottomSheetBehavior.from(layout_includebu);
            lc.a_2.i(bottomsheetbehavior, "from(v)");
            // Dragging and settling states are not applied
            if (state != 1 && state != 2) {
                bottomsheetbehavior.setState(state);
            }

        }

        if ((0x180L & _preFlag) != 0L) {
            View layout_include = includedLayout.layout;
            lc.a_2.j(layout_include, "view");
            lc.a_2.j(behaviourCallback, "behaviourCallback");
            BottomSheetBehavior bottomsheetbehavior = BottomSheetBehavior.from(layout_include);
            lc.a_2.i(bottomsheetbehavior, "from(view)");
            // The contains check stops a rebind with a new model from registering the same
            // callback twice.
            bottomsheetbehavior.addBottomSheetCallback(behaviourCallback);
            Objects.requireNonNull(includedLayout);
            includedLayout.setPreviewItem(model);

            View padding = touchLayout;
            float padding_float = layoutMarginTop;
            // Round to the nearest pixel, keeping non-zero values at least one pixel
            int paddingTop = (int) (0.5F + padding_float);
            if (paddingTop == 0) {
                if (padding_float == 0.0F) {
                    paddingTop = 0;
                } else if (padding_float > 0.0F) {
                    paddingTop = 1;
                } else {
                    paddingTop = -1;
                }
            }
            padding.setPadding(padding.getPaddingLeft(), paddingTop, padding.getPaddingRight(), padding.getPaddingBottom());
            TouchSynchronizeLayout padding_layout = touchLayout;
            lc.a_2.j(padding_layout, "view");
            lc.a_2.j(listener, "listener");
            padding_layout.setTouchListener(listener);
        }

        if ((0x181L & _preFlag) != 0L) {
            FingerDrawer drawer_view = drawer;
            lc.a_2.j(drawer_view, "view");
            drawer_view.setListener(drawingListener);
        }

        // The drawer is VISIBLE (0) only for ERASE and GONE (8) otherwise. This block runs before
        // the eraser-size block, so a switch to ERASE together with a size change still shows the
        // marker.
        if ((0x184L & _preFlag) != 0L) {
            drawer.setVisibility(drawerVisibility);
            drawerMarker.setEnabled(_currentToolERASE);
        }

        if ((0x182L & _preFlag) != 0L) {
            FingerDrawer drawer_ = drawer;
            lc.a_2.j(drawer_, "view");
            drawer_.setEraserSize(eraserSize);
            FingerDrawerMarker drawerMarker_ = drawerMarker;
            lc.a_2.j(drawerMarker_, "view");
            // Only an enabled marker, meaning the ERASE tool, gets resized and animated.
            if (drawerMarker_.isEnabled()) {
                drawerMarker_.setPointerSize(eraserSize);
                drawerMarker_.requestLayout();
                AnimatorSet animatorset = drawerMarker_.getAnimatorSet();
                if (animatorset != null) {
                    // The running set is cancelled so an earlier fade-out cannot override the new
                    // fade-in.
                    animatorset.cancel();
                }

                AnimatorSet animatorset_ = new AnimatorSet();

                // Fades in over 100 ms. The fade-out starts at 1500 ms and lasts 1000 ms, so the
                // marker is gone about 2.5 s after a size change.
                ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(drawerMarker_, "alpha", drawerMarker_.getAlpha(), 1.0F);
                fadeInAnimator.setTarget(drawerMarker_);
                fadeInAnimator.setDuration(100L);

                ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(drawerMarker_, "alpha", 0f);
                fadeOutAnimator.setTarget(drawerMarker_);
                fadeOutAnimator.setStartDelay(1500L);
                fadeOutAnimator.setDuration(1000L);


                animatorset_.playTogether(fadeInAnimator, fadeOutAnimator);
                animatorset_.start();
                drawerMarker_.setAnimatorSet(animatorset_);

            }

        }


        if ((0x1c0L & _preFlag) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }

        includedLayout.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        EditToolsBinding bindingmerk = (EditToolsBinding) includedLayout;
        synchronized (bindingmerk) {
            return bindingmerk.dirtyFlags != 0L;
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean _true = false;

        ObservableField field;
        switch (localFieldId) {
            case 0:
                field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    _true = true;
                }
                return _true;
            case 1:
                field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags = dirtyFlags | 0x2L;

                    }
                    _true = true;
                }

                return _true;
            case 2:
                field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    _true = true;
                }

                return _true;
            case 3:
                field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    _true = true;
                }

                return _true;
            case 4:
                field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    _true = true;
                }

                return _true;
            case 5:
                field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    _true = true;
                }

                return _true;
            case 6:
                field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    _true = true;
                }

                return _true;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int iv, Object variable) {
        // 0x80 is part of every section mask, so a new view model refreshes every view.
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
            dirtyFlags = 0x100L;
        }
        EditToolsBinding toolsBinding = (EditToolsBinding) includedLayout;
        synchronized (toolsBinding) {
            toolsBinding.dirtyFlags = 0x80L;
        }
        toolsBinding.requestRebind();
        requestRebind();
    }

    static {
        String[] layoutNames = new String[]{"tools_layout"};
        int[] second = new int[]{7};
        int[] third = new int[]{R.layout.tools_layout};
        INCLUDES.layouts[0] = layoutNames;
        INCLUDES.indexes[0] = second;
        INCLUDES.layoutIds[0] = third;
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.tool_content, 8);
    }
}
